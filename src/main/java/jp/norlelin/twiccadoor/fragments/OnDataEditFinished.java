package jp.norlelin.twiccadoor.fragments;

/**
 * 編集画面からMainFragmentへ編集結果を返すためのリスナーインターフェースです。
 * このインターフェースを継承した各編集画面のResultは、実装するMainFragmentで
 * ShowTweetExtrasStructureの引数に渡されます。
 */
public interface OnDataEditFinished {

	/**
	 * ユーザー編集画面のOKリターン用
	 * @param userId　　data.setUserId()
	 * @param screenName　data.setScreenName()
	 * @param userName　data.setUserName()
	 */
	public void onUserDataEditFinished(String userId, String screenName, String userName);

	/**
	 * アイコン編集画面のOKリターン用
	 * @param iconData data.setProfileImage()
	 * @param miniIconData data.setProfileImageMini()
	 * @param normalIconData data.setProfileImageNormal()
	 * @param biggerIconData data.setProfileImageBigger()
	 */
	public void onProfileImageDataEditFinished(String iconData, String miniIconData, String normalIconData, String biggerIconData);

	/**
	 * ツイート編集画面のOKリターン用
	 * @param tweetId data.setTweetId
	 * @param tweetText data.setTweetText
	 * @param inReplyTo data.setInReplyId
	 * @param createTime data.setCreateTime
	 * @param clientName data.setClientName
	 * @param latitude data.setLatitude
	 * @param longitude data.setLongitude
	 */
	public void onTweetDataEditFinished(String tweetId, String tweetText, String inReplyTo, String createTime, String clientName, String latitude, String longitude);	
}
