/*
 * Holds the string extras of a show-tweet intent as fields, in three groups: tweet content,
 * posting user and icon URLs. The constructor copies whichever extras an incoming Intent carries,
 * and the setters let editors replace fields. createIntent packs every field back under the same
 * keys with the show-tweet action. Getters turn an unset (null) field into "", so createIntent and
 * the three isSet checks only ever see strings, and an absent extra and an empty one look alike.
 */
package jp.norlelin.twiccadoor;

import android.content.Intent;

/**
 * ShowTweet IntentのextrasをIntentから受け取ったり、IntentのExtrasへセットする
 * プロパティ値を管理する構造体。
 */
public class ShowTweetExtrasStructure {
		
	/**
	 * Each field stays null until its extra is read or a setter runs; a setter may also store
	 * null, which the getter then reports as "".
	 */
	private String tweetText;
	/**
	 * The tweet text travels in the standard text extra while every other field uses a custom key.
	 */
	private static final String EXTRA_NAME_TWEET_TEXT = Intent.EXTRA_TEXT;
	/**
	 * Every getter follows this pattern: null becomes "", so callers can use equals or putExtra
	 * without a null check; for an intent lacking the text extra, getTweetText() returns "" rather
	 * than null.
	 */
	public String getTweetText() { return (tweetText == null) ? "" : tweetText; }
	public void setTweetText(String value) { tweetText = value; }
	
	private String tweetId;
	/**
	 * Each key constant is used both for reading in the constructor and for writing in
	 * createIntent, so changing one changes both directions at once.
	 */
	private static final String EXTRA_NAME_TWEET_ID = "id";
	public String getTweetId() { return (tweetId == null) ? "" : tweetId; }
	public void setTweetId(String value) { tweetId = value; }
	
	private String latitude;
	private static final String EXTRA_NAME_LATITUDE = "latitude";
	public String getLatitude() { return (latitude == null) ? "" : latitude; }
	public void setLatitude(String value) { latitude = value; }
	
	private String longitude;
	private static final String EXTRA_NAME_LONGITUDE = "longitude";
	public String getLongitude() { return (longitude== null) ? "" : longitude; }
	public void setLongitude(String value) { longitude = value; }
		
	private String createTime;
	private static final String EXTRA_NAME_CREATE_TIME = "created_at";
	public String getCreateTime() { return (createTime == null) ? "" : createTime; }
	public void setCreateTime(String value) { createTime = value; }
	
	private String clientName;
	private static final String EXTRA_NAME_CLIENT_NAME = "source";
	public String getClientName() { return (clientName == null) ? "" : clientName; }
	public void setClientName(String value) { clientName = value; }

	private String inReplyId;
	private static final String EXTRA_NAME_IN_REPLY_ID = "in_reply_to_status_id";
	public String getInReplyId() { return (inReplyId == null) ? "" : inReplyId; }
	public void setInReplyId(String value) { inReplyId = value; }

	private String screenName;
	private static final String EXTRA_NAME_SCREEN_NAME = "user_screen_name";
	public String getScreenName() { return (screenName == null) ? "" : screenName; }
	public void setScreenName(String value) { screenName = value; }

	private String userName;
	private static final String EXTRA_NAME_USER_NAME = "user_name";
	public String getUserName() { return (userName == null) ? "" : userName; }
	public void setUserName(String value) { userName = value; }

	private String userId;
	private static final String EXTRA_NAME_USER_ID = "user_id";
	public String getUserId() { return (userId == null) ? "" : userId; }
	public void setUserId(String value) { userId = value; }
	
	private String profileImage;
	private static final String EXTRA_NAME_PROFILE_IMAGE = "user_profile_image_url";
	public String getProfileImage() { return (profileImage == null) ? "" : profileImage; }
	public void setProfileImage(String value) { profileImage = value; }

	private String profileImageMini;
	private static final String EXTRA_NAME_PROFILE_IMAGE_MINI = "user_profile_image_url_mini";	
	public String getProfileImageMini() { return (profileImageMini == null) ? "" : profileImageMini; }
	public void setProfileImageMini(String value) { profileImageMini = value; }
	
	private String profileImageNormal;
	private static final String EXTRA_NAME_PROFILE_IMAGE_NORMAL = "user_profile_image_url_normal";
	public String getProfileImageNormal() { return (profileImageNormal == null) ? "" : profileImageNormal; }
	public void setProfileImageNormal(String value) { profileImageNormal = value; }
	
	private String profileImageBigger;
	private static final String EXTRA_NAME_PROFILE_IMAGE_BIGGER = "user_profile_image_url_bigger";
	public String getProfileImageBigger() { return (profileImageBigger == null) ? "" : profileImageBigger; }
	public void setProfileImageBigger(String value) { profileImageBigger = value; }
	
	/**
	 * A receiving activity's intent filter must list the default category for an implicit
	 * startActivity to reach it.
	 */
	private static final String CATEGORY = Intent.CATEGORY_DEFAULT;
	/**
	 * The built intent names no component, so it goes to whichever installed activity declares
	 * this action.
	 */
	private static final String ACTION = "jp.r246.twicca.ACTION_SHOW_TWEET";
	
	/**
	 * runtimeに受け取ったIntentからプロパティをセットします。
	 * @param intent  ShowTweet用intent 
	 */
	public ShowTweetExtrasStructure(Intent intent) {
		
		// With a null intent every field stays null and every getter returns "".
		if( intent == null )
			return;
		
		// ツイート内容系
		if( intent.hasExtra(EXTRA_NAME_TWEET_TEXT) )
			this.setTweetText(intent.getStringExtra(EXTRA_NAME_TWEET_TEXT));
		// The hasExtra guards leave a field null when its key is missing; if a key holds a
		// non-string value, getStringExtra yields null, which also reads back as "".
		if( intent.hasExtra(EXTRA_NAME_TWEET_ID) )
			this.setTweetId(intent.getStringExtra(EXTRA_NAME_TWEET_ID));
		if( intent.hasExtra(EXTRA_NAME_LATITUDE) )
			this.setLatitude(intent.getStringExtra(EXTRA_NAME_LATITUDE));
		if( intent.hasExtra(EXTRA_NAME_LONGITUDE) )
			this.setLongitude(intent.getStringExtra(EXTRA_NAME_LONGITUDE));
		if( intent.hasExtra(EXTRA_NAME_CREATE_TIME) )
			this.setCreateTime(intent.getStringExtra(EXTRA_NAME_CREATE_TIME));
		if( intent.hasExtra(EXTRA_NAME_CLIENT_NAME) )
			this.setClientName(intent.getStringExtra(EXTRA_NAME_CLIENT_NAME));
		if( intent.hasExtra(EXTRA_NAME_IN_REPLY_ID) )
			this.setInReplyId(intent.getStringExtra(EXTRA_NAME_IN_REPLY_ID));

		// ツイート投稿ユーザー系
		if( intent.hasExtra(EXTRA_NAME_SCREEN_NAME) )
			this.setScreenName(intent.getStringExtra(EXTRA_NAME_SCREEN_NAME));
		if( intent.hasExtra(EXTRA_NAME_USER_NAME) )
			this.setUserName(intent.getStringExtra(EXTRA_NAME_USER_NAME));
		if( intent.hasExtra(EXTRA_NAME_USER_ID) )
			this.setUserId(intent.getStringExtra(EXTRA_NAME_USER_ID));
		
		// アイコン系
		if( intent.hasExtra(EXTRA_NAME_PROFILE_IMAGE) )
			this.setProfileImage(intent.getStringExtra(EXTRA_NAME_PROFILE_IMAGE));
		if( intent.hasExtra(EXTRA_NAME_PROFILE_IMAGE_MINI) )
			this.setProfileImageMini(intent.getStringExtra(EXTRA_NAME_PROFILE_IMAGE_MINI));
		if( intent.hasExtra(EXTRA_NAME_PROFILE_IMAGE_NORMAL) )
			this.setProfileImageNormal(intent.getStringExtra(EXTRA_NAME_PROFILE_IMAGE_NORMAL));
		if( intent.hasExtra(EXTRA_NAME_PROFILE_IMAGE_BIGGER) )
			this.setProfileImageBigger(intent.getStringExtra(EXTRA_NAME_PROFILE_IMAGE_BIGGER));		
	}
	
	/**
	 * ShowTweet用Intentを作成する
	 * @return ShowTweet用Intent 
	 */
	public Intent createIntent() {
		
		// The intent is built fresh on each call, so later setter calls do not alter an intent
		// already returned.
		Intent intent = new Intent();
		
		intent.setAction(ACTION);
		intent.addCategory(CATEGORY);
		
		// All fourteen extras are written even when empty, so the receiver always finds every key,
		// with "" for a field that was never set; reading this intent back through the constructor
		// yields "" instead of null for each field.
		intent.putExtra(EXTRA_NAME_TWEET_TEXT, this.getTweetText());
		intent.putExtra(EXTRA_NAME_TWEET_ID, this.getTweetId());
		intent.putExtra(EXTRA_NAME_LATITUDE, this.getLatitude());
		intent.putExtra(EXTRA_NAME_LONGITUDE, this.getLongitude());
		intent.putExtra(EXTRA_NAME_CREATE_TIME, this.getCreateTime());		
		intent.putExtra(EXTRA_NAME_CLIENT_NAME, this.getClientName());
		intent.putExtra(EXTRA_NAME_IN_REPLY_ID, this.getInReplyId());		

		intent.putExtra(EXTRA_NAME_SCREEN_NAME, this.getScreenName());
		intent.putExtra(EXTRA_NAME_USER_NAME, this.getUserName());
		intent.putExtra(EXTRA_NAME_USER_ID, this.getUserId());
		
		intent.putExtra(EXTRA_NAME_PROFILE_IMAGE, this.getProfileImage());
		intent.putExtra(EXTRA_NAME_PROFILE_IMAGE_MINI, this.getProfileImageMini());
		intent.putExtra(EXTRA_NAME_PROFILE_IMAGE_NORMAL, this.getProfileImageNormal());
		intent.putExtra(EXTRA_NAME_PROFILE_IMAGE_BIGGER, this.getProfileImageBigger());
		
		return intent;
	}
	
	/**
	 * ユーザーデータが一つでも入力されているかを評価します
	 */
	public boolean isSetUserData() {
		
		// Returns false only when user id, screen name and user name are all empty; with screen
		// name "abc" and the other two empty, the second comparison fails and the result is true.
		// A value of a single space counts as set.
		if( this.getUserId().equals("") && this.getScreenName().equals("") && this.getUserName().equals(""))
			return false;
		else
			return true;
	}
	
	/**
	 * ツイートデータが一つでも入力されているかを評価します
	 */
	public boolean isSetTweetData() {
		
		// Same rule over the seven tweet fields: one non-empty field, for example only a latitude
		// of "35.0", is enough for true.
		if( this.getTweetId().equals("") && this.getTweetText().equals("") 
				&& this.getInReplyId().equals("") && this.getCreateTime().equals("")
				&& this.getClientName().equals("") && this.getLatitude().equals("") && this.getLongitude().equals("")) {
			return false;
		}
		else {
			return true;
		}
	}
	
	/**
	 * アイコンデータが一つでも入力されているかを評価します
	 */
	public boolean isSetIconData() {
		
		// Same rule over the four icon URL fields.
		if( this.getProfileImage().equals("") && this.getProfileImageMini().equals("")
				&& this.getProfileImageNormal().equals("") && this.getProfileImageBigger().equals("")) {
			return false;
		}
		else {
			return true;
		}
	}
}
