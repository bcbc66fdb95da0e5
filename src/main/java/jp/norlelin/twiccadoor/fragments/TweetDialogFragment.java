/*
 * Edits the seven tweet fields in a dialog, the same way the icon dialog handles icon URLs.
 * Arguments prefill the boxes in onCreateView. OK passes every box's text to the listener's
 * onTweetDataEditFinished and closes, while Cancel only closes.
 */
package jp.norlelin.twiccadoor.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import jp.norlelin.twiccadoor.R;

public class TweetDialogFragment extends DialogFragment {

	/**
	 * Keys for the argument Bundle only; MainFragment writes them and onCreateView reads them, and
	 * both sides use these constants, so a rename here changes both.
	 */
	public final static String KEY_TWEET_ID = "tweet_id";
	public final static String KEY_TWEET_TEXT = "tweet_text";
	public final static String KEY_IN_REPLY_TO = "in_reply_to";
	/**
	 * "create_at" and "source" need not match the intent extra names in ShowTweetExtrasStructure,
	 * because these keys never reach an intent.
	 */
	public final static String KEY_CREATE_TIME = "create_at";
	public final static String KEY_CLIENT_NAME = "source";
	public final static String KEY_LATITUDE = "latitude";
	public final static String KEY_LONGITUDE = "longitude";

	private EditText mTweetId;
	private EditText mTweetText;
	private EditText mInReplyTo;
	private EditText mCreateTime;
	private EditText mClientName;
	private EditText mLatitude;
	private EditText mLongitude;
	/**
	 * Set through setOnDataEditFinished before show; when it is null, OK dismisses without
	 * reporting anything.
	 */
	private OnDataEditFinished mListener;

	public TweetDialogFragment() {
		// Empty constructor required for DialogFragment
	}

	public void setOnDataEditFinished(OnDataEditFinished listener) {
		mListener = listener;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.setTitle(R.string.mf_tweet_data);
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.tweet_data_fragment, null);

		mTweetId = (EditText) v.findViewById(R.id.txtTweetId);
		mTweetText = (EditText) v.findViewById(R.id.txtTweetText);
		mInReplyTo = (EditText) v.findViewById(R.id.txtInReplyId);
		mCreateTime = (EditText) v.findViewById(R.id.txtCreateTime);
		mClientName = (EditText) v.findViewById(R.id.txtClientName);
		mLatitude = (EditText) v.findViewById(R.id.txtLatitude);
		mLongitude = (EditText) v.findViewById(R.id.txtLongitude);

		// OK reports before dismissing; the listener receives the strings in the interface's
		// order: id, text, reply id, create time, client, latitude, longitude.
		v.findViewById(R.id.btnOk).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						returnResult();
						TweetDialogFragment.this.dismiss();
					}
				});

		v.findViewById(R.id.btnCancel).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						TweetDialogFragment.this.dismiss();
					}
				});

		Bundle bundle = getArguments();
		if (bundle != null) {
			// Each box is filled only when its key is present; the "" default covers a key stored
			// with a null value.
			if( bundle.containsKey(KEY_TWEET_ID) )
				mTweetId.setText(bundle.getString(KEY_TWEET_ID, ""));
			if( bundle.containsKey(KEY_TWEET_TEXT) )
				mTweetText.setText(bundle.getString(KEY_TWEET_TEXT, ""));
			if( bundle.containsKey(KEY_IN_REPLY_TO) )
				mInReplyTo.setText(bundle.getString(KEY_IN_REPLY_TO, ""));
			if( bundle.containsKey(KEY_CREATE_TIME) )
				mCreateTime.setText(bundle.getString(KEY_CREATE_TIME, ""));
			if( bundle.containsKey(KEY_CLIENT_NAME) )
				mClientName.setText(bundle.getString(KEY_CLIENT_NAME, ""));			
			if( bundle.containsKey(KEY_LATITUDE) )
				mLatitude.setText(bundle.getString(KEY_LATITUDE, ""));			
			if( bundle.containsKey(KEY_LONGITUDE) )
				mLongitude.setText(bundle.getString(KEY_LONGITUDE, ""));			
		}

		return v;
	}

	private void returnResult() {
		
		if( mListener != null ) {
			
			// Texts are taken as typed, with no trimming or number check, so a latitude such as
			// "abc" is passed on unchanged.
			String tweetId = mTweetId.getText().toString();
			String tweetText = mTweetText.getText().toString();
			String inReplyTo = mInReplyTo.getText().toString();
			String createTime = mCreateTime.getText().toString();
			String clientName = mClientName.getText().toString();
			String latitude = mLatitude.getText().toString();
			String longitude = mLongitude.getText().toString();
			
			mListener.onTweetDataEditFinished(tweetId, tweetText, inReplyTo, createTime, clientName, latitude, longitude);
		}
	}
}
