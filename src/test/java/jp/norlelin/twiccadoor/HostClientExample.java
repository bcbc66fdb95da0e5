package jp.norlelin.twiccadoor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's example: plays the host client, which is not rebuilt here. It sends an
 * ACTION_SHOW_TWEET intent with a few extras, prints each row's star, selects share and prints the
 * intent that goes out. Run it with: mvn test -Dtest=HostClientExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostClientExample {

	@Test
	public void showTweetAndShare() {
		MainActivity activity = MainActivityTest.start("id", "1234567890", Intent.EXTRA_TEXT, "Hello, world",
				"user_screen_name", "alice", "source", "web");

		System.out.println("user  star: " + (MainActivityTest.starOn(activity, R.id.txtUserData) ? "on" : "off"));
		System.out.println("tweet star: " + (MainActivityTest.starOn(activity, R.id.txtTweetData) ? "on" : "off"));
		System.out.println("icon  star: " + (MainActivityTest.starOn(activity, R.id.txtIconData) ? "on" : "off"));

		MainActivityTest.share(activity);
		Intent sent = shadowOf(activity).getNextStartedActivity();
		System.out.println("shared: " + sent.getAction() + " " + sent.getCategories());
		for( String key : new TreeSet<String>(sent.getExtras().keySet()) )
			System.out.println("  " + key + " = \"" + sent.getStringExtra(key) + "\"");
	}
}
