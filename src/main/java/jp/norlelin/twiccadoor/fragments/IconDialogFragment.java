/*
 * Shows a dialog with four text boxes for the icon URLs, prefilled from its argument Bundle. On OK
 * it hands all four current texts to the registered OnDataEditFinished listener and then
 * dismisses; Cancel dismisses without reporting.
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

public class IconDialogFragment extends DialogFragment {
	
	/**
	 * These keys name entries in the argument Bundle that MainFragment fills; they are separate
	 * from the intent extra names.
	 */
	public final static String KEY_ICON_DATA = "icon";
	public final static String KEY_MINI_ICON_DATA = "icon_mini";
	public final static String KEY_NORMAL_ICON_DATA = "icon_normal";
	public final static String KEY_BIGGER_ICON_DATA = "icon_bigger";

	private EditText mIconData;
	private EditText mMiniIconData;
	private EditText mNormalIconData;
	private EditText mBiggerIconData;
	/**
	 * Kept only in this field, not in the arguments, so the caller must set it before show; while
	 * it is null, OK just closes the dialog.
	 */
	private OnDataEditFinished mListener;
	
	public IconDialogFragment() {
		// Empty constructor required for DialogFragment
	}
	
	public void setOnDataEditFinished(OnDataEditFinished listener)
	{
		mListener = listener;
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.setTitle(R.string.mf_icon_data);
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.icon_data_fragment, null);

		mIconData = (EditText) v.findViewById(R.id.txtProfileImage);
		mMiniIconData = (EditText) v.findViewById(R.id.txtProfileImageMini);
		mNormalIconData = (EditText) v.findViewById(R.id.txtProfileImageNormal);
		mBiggerIconData = (EditText) v.findViewById(R.id.txtProfileImageBigger);

		v.findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Reporting first lets the listener update its data and stars before the dialog
				// closes.
				returnResult();
				IconDialogFragment.this.dismiss();
			}
		});
		v.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				IconDialogFragment.this.dismiss();
			}
		});

		Bundle bundle = getArguments();
		if (bundle != null) {
			// A missing key leaves its box empty; MainFragment always puts all four keys, with ""
			// for unset fields.
			if( bundle.containsKey(KEY_ICON_DATA) )
				mIconData.setText(bundle.getString(KEY_ICON_DATA, ""));
			if( bundle.containsKey(KEY_MINI_ICON_DATA) )
				mMiniIconData.setText(bundle.getString(KEY_MINI_ICON_DATA, ""));
			if( bundle.containsKey(KEY_NORMAL_ICON_DATA) )
				mNormalIconData.setText(bundle.getString(KEY_NORMAL_ICON_DATA, ""));
			if( bundle.containsKey(KEY_BIGGER_ICON_DATA) )
				mBiggerIconData.setText(bundle.getString(KEY_BIGGER_ICON_DATA, ""));
		}

		return v;
	}

	private void returnResult() {
		
		if( mListener != null ) {
			
			// All four texts are sent on every OK, including ones the user did not change.
			String iconData = mIconData.getText().toString();
			String miniIconData = mMiniIconData.getText().toString();
			String normalIconData = mNormalIconData.getText().toString();
			String biggerIconData = mBiggerIconData.getText().toString();
			
			mListener.onProfileImageDataEditFinished(iconData, miniIconData, normalIconData, biggerIconData);
		}
	}
}
