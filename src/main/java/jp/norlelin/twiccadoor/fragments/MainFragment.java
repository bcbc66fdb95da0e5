/*
 * Main screen: reads the launching activity's intent into one ShowTweetExtrasStructure and shows a
 * star beside each of the user, tweet and icon groups that holds any data. It opens an edit dialog
 * per group. Each dialog is prefilled from the structure through its arguments and reports back
 * through the OnDataEditFinished callbacks here, which overwrite that group's fields and redraw
 * the stars. The share menu item turns the current structure into a new intent and starts it. The
 * structure is built in onAttach, before onCreateView and onStart use it.
 */
package jp.norlelin.twiccadoor.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import jp.norlelin.twiccadoor.R;
import jp.norlelin.twiccadoor.ShowTweetExtrasStructure;

public class MainFragment extends SherlockFragment implements View.OnClickListener, OnDataEditFinished{

	private TextView mtxtUserData;
	private TextView mtxtTweetData;
	private TextView mtxtIconData;
		
	/**
	 * Created once in onAttach and then edited in place by the three callbacks; it stays null when
	 * the activity has no intent.
	 */
	private ShowTweetExtrasStructure data;	// インテントから渡されたデータを格納する

	/**
	 * Item id for the share action; onOptionsItemSelected matches on it.
	 */
	private final static int MENU_ID_SHARE = 1;	// ツイートの共有ボタンの定数

	public MainFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.setHasOptionsMenu(true);	// 親FragmentでSetHasOptionsMenuが呼ばれないとonCreateOptionsMenuは呼ばれない
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		// インテント情報のパースしてShowTweetExtrasStructureにセット（エクセプション吐かないようにね）
		Intent intent = activity.getIntent();
		if( intent != null )
			this.data = new ShowTweetExtrasStructure(intent);		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View v = inflater.inflate(R.layout.main_fragment, null);

		mtxtUserData = (TextView) v.findViewById(R.id.txtUserData);
		mtxtTweetData = (TextView) v.findViewById(R.id.txtTweetData);
		mtxtIconData = (TextView) v.findViewById(R.id.txtIconData);
		
		// All three edit buttons route to onClick below, which tells them apart by view id.
		v.findViewById(R.id.btnEditUserData).setOnClickListener(this);
		v.findViewById(R.id.btnEditTweetData).setOnClickListener(this);
		v.findViewById(R.id.btnEditIconData).setOnClickListener(this);

		return v;
	}

	@Override
	public void onStart() {
		// Stars are set here, after onCreateView has filled the TextViews that setStars writes
		// to.
		super.onStart();	
		
		// データがあるかどうかの評価と設定
		setStars();
		
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btnEditUserData:
			// Each click builds a new dialog; the listener and arguments are set before show,
			// since the dialog reads its arguments in onCreateView.
			UserDialogFragment user = new UserDialogFragment();
			user.setOnDataEditFinished(this);
			
			Bundle userArgs = new Bundle();
			userArgs.putString(UserDialogFragment.KEY_USER_ID,  data.getUserId());
			userArgs.putString(UserDialogFragment.KEY_SCREEN_NAME, data.getScreenName());
			userArgs.putString(UserDialogFragment.KEY_USER_NAME, data.getUserName());			
			
			user.setArguments(userArgs);
			user.show(getFragmentManager(), null);
			break;

		case R.id.btnEditTweetData:
			TweetDialogFragment tweet = new TweetDialogFragment();
					
			Bundle tweetArgs = new Bundle();
			tweetArgs.putString(TweetDialogFragment.KEY_TWEET_ID,  data.getTweetId());
			tweetArgs.putString(TweetDialogFragment.KEY_TWEET_TEXT, data.getTweetText());
			tweetArgs.putString(TweetDialogFragment.KEY_IN_REPLY_TO, data.getInReplyId());
			tweetArgs.putString(TweetDialogFragment.KEY_CREATE_TIME, data.getCreateTime());
			tweetArgs.putString(TweetDialogFragment.KEY_CLIENT_NAME, data.getClientName());
			tweetArgs.putString(TweetDialogFragment.KEY_LATITUDE, data.getLatitude());
			tweetArgs.putString(TweetDialogFragment.KEY_LONGITUDE, data.getLongitude());
						
			tweet.setArguments(tweetArgs);
			tweet.setOnDataEditFinished(this);
			tweet.show(getFragmentManager(), null);
			break;

		case R.id.btnEditIconData:
			IconDialogFragment icon = new IconDialogFragment();
			icon.setOnDataEditFinished(this);
			
			Bundle iconArgs = new Bundle();
			iconArgs.putString(IconDialogFragment.KEY_ICON_DATA, data.getProfileImage());
			iconArgs.putString(IconDialogFragment.KEY_MINI_ICON_DATA, data.getProfileImageMini());
			iconArgs.putString(IconDialogFragment.KEY_NORMAL_ICON_DATA, data.getProfileImageNormal());
			iconArgs.putString(IconDialogFragment.KEY_BIGGER_ICON_DATA, data.getProfileImageBigger());
			
			icon.setArguments(iconArgs);
			icon.show(getFragmentManager(), null);
			break;
		}
	}
	
	/**
	 * 各Fragmentにデータがあるかどうかを評価して星マークを設定します。
	 */
	private void setStars() {

		// Each group starts with the empty star and switches to the filled one when its isSet
		// check is true; the drawable goes on the left side of the TextView, with 0 meaning no
		// drawable on the other three sides.
		int userStarId = android.R.drawable.btn_star_big_off;
		if( data.isSetUserData() )
			userStarId = android.R.drawable.btn_star_big_on;
		mtxtUserData.setCompoundDrawablesWithIntrinsicBounds(userStarId , 0, 0, 0);
		
		int tweetStarId = android.R.drawable.btn_star_big_off;
		if( data.isSetTweetData() )
			tweetStarId = android.R.drawable.btn_star_big_on;
		mtxtTweetData.setCompoundDrawablesWithIntrinsicBounds(tweetStarId , 0, 0, 0);
		
		int iconStarId = android.R.drawable.btn_star_big_off;
		if( data.isSetIconData() )
			iconStarId = android.R.drawable.btn_star_big_on;
		mtxtIconData.setCompoundDrawablesWithIntrinsicBounds(iconStarId , 0, 0, 0);
	}
	
	/**
	 * The dialogs pass every field, so an emptied box stores "" and clears that field; setStars
	 * then refreshes the stars.
	 */
	public void onUserDataEditFinished(String userId, String screenName, String userName) {

		data.setUserId(userId);
		data.setScreenName(screenName);
		data.setUserName(userName);
		
		setStars();
	}

	/**
	 * Called from the icon dialog's OK button with all four texts.
	 */
	public void onProfileImageDataEditFinished(String iconData, String miniIconData, String normalIconData, String biggerIconData) {
		
		data.setProfileImage(iconData);
		data.setProfileImageMini(miniIconData);
		data.setProfileImageNormal(normalIconData);
		data.setProfileImageBigger(biggerIconData);
		
		setStars();
	}

	public void onTweetDataEditFinished(String tweetId, String tweetText, String inReplyTo, String createTime, String clientName, String latitude, String longitude) {
		
		data.setTweetId(tweetId);
		data.setTweetText(tweetText);
		data.setInReplyId(inReplyTo);
		data.setCreateTime(createTime);
		data.setClientName(clientName);
		data.setLatitude(latitude);
		data.setLongitude(longitude);
		
		setStars();
	}

	
	// メニューの設定
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		// SHOW_AS_ACTION_IF_ROOM puts the item in the action bar when space allows and otherwise
		// in the overflow menu.
		menu.add(0, MENU_ID_SHARE, 0, R.string.tda_share_button)
			.setIcon(android.R.drawable.ic_menu_share)
			.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
	}

	// メニューリスナー
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case MENU_ID_SHARE:
			shareTweet();
			break;
		}

		// True is returned for every item, including ones other than share, so any selection is
		// reported as handled here.
		return true;
	}
	
	/**
	 * 渡されたデータから再度データを組み立ててツイート画面に飛ばします。
	 */
	private void shareTweet() {

		// A fresh intent is built from the current, possibly edited, fields, so the edits made in
		// the dialogs are what gets shared.
		Intent intent = data.createIntent();
		try {
			// If no installed activity handles the action, the ActivityNotFoundException is caught
			// and nothing is shown.
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
		}		
	}
}
