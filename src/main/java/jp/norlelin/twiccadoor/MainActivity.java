/*
 * Fills the activity's content view with one MainFragment; the screen's behaviour lives in that
 * fragment, and the activity only adds it on first creation.
 */
package jp.norlelin.twiccadoor;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockFragmentActivity;

import jp.norlelin.twiccadoor.fragments.MainFragment;

/**
 * ShowTweet Intentを受け取り、MainFragmentを表示するActivity。
 */
public class MainActivity extends SherlockFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// This must run before the check below, because the base class restores saved fragments
		// here.
		super.onCreate(savedInstanceState);
		// 再生成時はFragmentManagerがMainFragmentを復元する
		if( savedInstanceState == null )
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainFragment()).commit();
	}
}
