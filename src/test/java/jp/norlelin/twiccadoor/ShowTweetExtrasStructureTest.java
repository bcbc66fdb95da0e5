/*
 * Unit tests for ShowTweetExtrasStructure. One checks that each ShowTweet extra read from an
 * intent is written back by createIntent, with an absent extra sent as an empty string. The other
 * checks that each part (user, tweet, icon) counts as set when any one of its fields is present.
 */
package jp.norlelin.twiccadoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShowTweetExtrasStructureTest {

	/**
	 * The full list of 14 extras, with the tweet text at index 0 so that the first test can leave
	 * it out.
	 */
	static final String[] KEYS = { Intent.EXTRA_TEXT, "id", "latitude", "longitude", "created_at", "source",
			"in_reply_to_status_id", "user_screen_name", "user_name", "user_id", "user_profile_image_url",
			"user_profile_image_url_mini", "user_profile_image_url_normal", "user_profile_image_url_bigger" };

	@Test
	public void intentIsReadAndBuiltBackWithEveryExtra() {
		Intent received = new Intent();
		for( int i = 1; i < KEYS.length; i++ )
			received.putExtra(KEYS[i], "v" + i);	// KEYS[0], the tweet text, stays absent

		Intent built = new ShowTweetExtrasStructure(received).createIntent();

		assertEquals("jp.r246.twicca.ACTION_SHOW_TWEET", built.getAction());
		assertTrue(built.hasCategory(Intent.CATEGORY_DEFAULT));
		// The size matching KEYS.length shows that no extra is dropped and none is added.
		assertEquals(KEYS.length, built.getExtras().size());
		// The absent text extra comes back as "" rather than null.
		assertEquals("", built.getStringExtra(KEYS[0]));
		for( int i = 1; i < KEYS.length; i++ )
			assertEquals(KEYS[i], "v" + i, built.getStringExtra(KEYS[i]));
	}

	@Test
	public void eachPartIsSetWhenAnyOfItsFieldsIs() {
		// An intent with no extras leaves all three parts unset.
		ShowTweetExtrasStructure empty = new ShowTweetExtrasStructure(new Intent());
		assertFalse(empty.isSetUserData());
		assertFalse(empty.isSetTweetData());
		assertFalse(empty.isSetIconData());

		ShowTweetExtrasStructure user = new ShowTweetExtrasStructure(new Intent().putExtra("user_name", "Alice"));
		assertTrue(user.isSetUserData());
		assertFalse(user.isSetTweetData());
		assertFalse(user.isSetIconData());

		// Longitude alone is enough to count as tweet data.
		ShowTweetExtrasStructure tweet = new ShowTweetExtrasStructure(new Intent().putExtra("longitude", "139.7"));
		assertTrue(tweet.isSetTweetData());
		// The bigger image URL counts as icon data, not user data, despite its user_ prefix.
		ShowTweetExtrasStructure icon = new ShowTweetExtrasStructure(new Intent().putExtra("user_profile_image_url_bigger", "b"));
		assertTrue(icon.isSetIconData());
		assertFalse(icon.isSetUserData());
	}
}
