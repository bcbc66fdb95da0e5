/*
 * A dialog with three editable user fields (user id, screen name and user name), pre-filled from
 * its arguments Bundle. Pressing OK passes their current text to the registered listener and then
 * dismisses the dialog. Cancel dismisses it without calling the listener. If no listener was set
 * through setOnDataEditFinished before OK, the edit goes nowhere.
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

public class UserDialogFragment extends DialogFragment {

	/**
	 * These keys only have to match the Bundle MainFragment builds.
	 */
	public final static String KEY_USER_ID = "user_id";
	public final static String KEY_SCREEN_NAME = "screen_name";
	public final static String KEY_USER_NAME = "user_name";

	private EditText mUserId;
	private EditText mScreenName;
	private EditText mUserName;
	/**
	 * May be null; returnResult checks for that before calling it.
	 */
	private OnDataEditFinished mListener;

	public UserDialogFragment() {
		// Empty constructor required for DialogFragment
	}

	public void setOnDataEditFinished(OnDataEditFinished listener) {
		mListener = listener;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.setTitle(R.string.mf_user_data);
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.user_data_fragment, null);

		mUserId = (EditText) v.findViewById(R.id.txtUserId);
		mScreenName = (EditText) v.findViewById(R.id.txtScreenName);
		mUserName = (EditText) v.findViewById(R.id.txtUserName);

		// returnResult reads the boxes before dismiss runs, so the listener gets the text exactly
		// as typed.
		v.findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				returnResult();
				UserDialogFragment.this.dismiss();
			}
		});
		v.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				UserDialogFragment.this.dismiss();
			}
		});

		// With no arguments, or with a key missing, that box keeps the text the layout gives it.
		Bundle bundle = getArguments();
		if (bundle != null) {
			if( bundle.containsKey(KEY_USER_ID) )
				mUserId.setText(bundle.getString(KEY_USER_ID, ""));
			if( bundle.containsKey(KEY_SCREEN_NAME) )
				mScreenName.setText(bundle.getString(KEY_SCREEN_NAME, ""));
			if( bundle.containsKey(KEY_USER_NAME) )
				mUserName.setText(bundle.getString(KEY_USER_NAME, ""));
		}

		return v;
	}

	/**
	 * An emptied box is reported as "" rather than skipped, which is how the test sees cleared
	 * user fields shared as empty strings.
	 */
	private void returnResult() {

		if( mListener != null ) {
			// onUserDataEditFinished(userId, screenName, userName)の順
			mListener.onUserDataEditFinished(mUserId.getText().toString(),
					mScreenName.getText().toString(), mUserName.getText().toString());
		}
	}
}
