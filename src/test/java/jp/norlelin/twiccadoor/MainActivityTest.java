/*
 * Robolectric tests that drive MainActivity the way the host client does. Each test starts it with
 * a ShowTweet intent and checks the star icon on each data row. It opens the edit dialogs through
 * their buttons, types into the boxes and presses OK or Cancel. It presses share and inspects the
 * intent that is started. The static helpers are also used by HostClientExample. Every helper that
 * clicks something idles the main looper afterwards, so posted work such as showing or dismissing
 * a dialog has run before the test looks.
 */
package jp.norlelin.twiccadoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Starts the activity as the host client does, with extras given as key, value pairs. */
	static MainActivity start(String... extras) {
		Intent intent = new Intent("jp.r246.twicca.ACTION_SHOW_TWEET");
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		// Extras come in key, value pairs, so start("id", "42") puts id=42; an odd count makes the
		// last key read past the end of the array.
		for( int i = 0; i < extras.length; i += 2 )
			intent.putExtra(extras[i], extras[i + 1]);
		// setup() takes the activity through create, start and resume, so the fragment's views
		// exist when the test looks them up.
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	static boolean starOn(MainActivity activity, int rowId) {
		TextView row = (TextView) activity.findViewById(rowId);
		// Index 0 is the row's left drawable; the row counts as "on" only when that drawable was
		// made from the big-star-on resource.
		return shadowOf(row.getCompoundDrawables()[0]).getCreatedFromResId() == android.R.drawable.btn_star_big_on;
	}

	/** Clicks the share item on the action bar (its view id is MainFragment's MENU_ID_SHARE, 1). */
	static void share(MainActivity activity) {
		// The search starts at the decor view because the action bar item lies outside the content
		// view.
		activity.getWindow().getDecorView().findViewById(1).performClick();
	}

	static Dialog open(MainActivity activity, int buttonId) {
		activity.findViewById(buttonId).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowDialog.getLatestDialog();
	}

	static String text(Dialog dialog, int boxId) {
		return ((EditText) dialog.findViewById(boxId)).getText().toString();
	}

	static void type(Dialog dialog, int boxId, String value) {
		((EditText) dialog.findViewById(boxId)).setText(value);
	}

	static void empty(Dialog dialog, int... boxIds) {
		for( int boxId : boxIds )
			type(dialog, boxId, "");
	}

	static void press(Dialog dialog, int buttonId) {
		dialog.findViewById(buttonId).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Both OK and Cancel are expected to close the dialog, so a press that leaves it open
		// fails here.
		assertFalse(dialog.isShowing());
	}

	@Test
	public void startShowsAStarForEachPartThatCameWithData() {
		// Only tweet fields are given, so only the tweet row should be starred.
		MainActivity activity = start("id", "42", Intent.EXTRA_TEXT, "hello");

		assertTrue(starOn(activity, R.id.txtTweetData));
		assertFalse(starOn(activity, R.id.txtUserData));
		assertFalse(starOn(activity, R.id.txtIconData));
	}

	@Test
	public void tweetDialogIsFilledFromTheIntentAndOnlyOkStoresTheEdit() {
		MainActivity activity = start("id", "42", Intent.EXTRA_TEXT, "hello", "created_at", "today");

		Dialog dialog = open(activity, R.id.btnEditTweetData);
		assertEquals("42", text(dialog, R.id.txtTweetId));
		assertEquals("hello", text(dialog, R.id.txtTweetText));
		assertEquals("today", text(dialog, R.id.txtCreateTime));
		empty(dialog, R.id.txtTweetId, R.id.txtTweetText, R.id.txtCreateTime);
		// Cancel must discard the emptied boxes, so the tweet row stays starred.
		press(dialog, R.id.btnCancel);
		assertTrue(starOn(activity, R.id.txtTweetData));

		dialog = open(activity, R.id.btnEditTweetData);
		// Reopening still shows 42, which proves that Cancel stored nothing.
		assertEquals("42", text(dialog, R.id.txtTweetId));
		empty(dialog, R.id.txtTweetId, R.id.txtTweetText, R.id.txtCreateTime);
		// OK with every tweet box empty stores the edit, and empty fields count as unset, so the
		// star goes off.
		press(dialog, R.id.btnOk);
		assertFalse(starOn(activity, R.id.txtTweetData));
	}

	@Test
	public void iconDialogEditShowsInTheStar() {
		MainActivity activity = start("id", "42");

		Dialog dialog = open(activity, R.id.btnEditIconData);
		// Filling a single icon field is enough to mark the icon part as set.
		type(dialog, R.id.txtProfileImageMini, "http://example.com/mini.png");
		press(dialog, R.id.btnOk);

		assertTrue(starOn(activity, R.id.txtIconData));
	}

	@Test
	public void userDialogIsFilledAndEmptiedBoxesAreSharedAsEmpty() {
		MainActivity activity = start("user_id", "7", "user_screen_name", "alice", "user_name", "Alice");
		assertTrue(starOn(activity, R.id.txtUserData));

		Dialog dialog = open(activity, R.id.btnEditUserData);
		assertEquals("7", text(dialog, R.id.txtUserId));
		assertEquals("alice", text(dialog, R.id.txtScreenName));
		assertEquals("Alice", text(dialog, R.id.txtUserName));
		empty(dialog, R.id.txtUserId, R.id.txtScreenName, R.id.txtUserName);
		press(dialog, R.id.btnOk);
		assertFalse(starOn(activity, R.id.txtUserData));

		share(activity);
		Intent sent = shadowOf(activity).getNextStartedActivity();
		// Cleared fields go out as empty strings, not as absent extras.
		assertEquals("", sent.getStringExtra("user_id"));
		assertEquals("", sent.getStringExtra("user_screen_name"));
		assertEquals("", sent.getStringExtra("user_name"));
	}

	@Test
	public void shareStartsTheRebuiltIntentWithTheEdits() {
		MainActivity activity = start("id", "42", Intent.EXTRA_TEXT, "hello");
		Dialog dialog = open(activity, R.id.btnEditTweetData);
		type(dialog, R.id.txtLatitude, "35.0");
		press(dialog, R.id.btnOk);

		share(activity);

		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals("jp.r246.twicca.ACTION_SHOW_TWEET", sent.getAction());
		assertTrue(sent.hasCategory(Intent.CATEGORY_DEFAULT));
		// All 14 ShowTweet extras are sent even when unset; user_profile_image_url, for example,
		// was never given and arrives as "".
		assertEquals(14, sent.getExtras().size());
		assertEquals("42", sent.getStringExtra("id"));
		assertEquals("hello", sent.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("35.0", sent.getStringExtra("latitude"));
		assertEquals("", sent.getStringExtra("user_profile_image_url"));
	}

	@Test
	public void shareWithNoHandlerLeavesTheScreenAsItIs() {
		MainActivity activity = start("id", "42");
		// This app's own filter is the only handler: take it away.
		shadowOf(activity.getPackageManager()).removeActivity(new ComponentName(activity, MainActivity.class));
		// With checking on, startActivity fails when nothing resolves the intent, so the asserts
		// below check that share leaves the activity running with its data intact.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

		share(activity);

		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());
		assertTrue(starOn(activity, R.id.txtTweetData));
	}
}
