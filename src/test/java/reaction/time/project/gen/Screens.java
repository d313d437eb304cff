/*
 * Helpers shared by the screen tests: they read the boards' words and tints, pick answers, resolve
 * intents through the manifest, build the started activities, and wait for work from other threads
 * by idling the main looper. WORDS and COLOURS keep the same order, so one index links a word to
 * its tint.
 */
package reaction.time.project.gen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** Test helpers: follow the intents the screens start, as the host does. */
final class Screens {
	/** The colour words the boards show, and the tints they name, in the code's order 1 to 4. */
	static final List<String> WORDS = Arrays.asList("RED", "BLUE", "GREEN", "YELLOW");
	static final List<Integer> COLOURS = Arrays.asList(Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW);

	private Screens() {
	}

	/** The tint the word on a view names. */
	static int named(TextView v) {
		// A text that is not one of the four words gives index -1 and get throws, so callers check
		// the word first.
		return COLOURS.get(WORDS.indexOf(v.getText().toString()));
	}

	/** The first button not yet judged whose word, or tint, names the colour, or does not. */
	static TextView pick(TextView[] row, int colour, boolean onTint, boolean right) {
		for (TextView b : row) {
			// Buttons already judged read RITE or RONG and are skipped. Example: for colour BLUE
			// with onTint false, right true returns the first button reading BLUE, and right false
			// returns the first reading another word.
			if (WORDS.contains(b.getText().toString())
					&& ((onTint ? b.getCurrentTextColor() : named(b)) == colour) == right) {
				return b;
			}
		}
		throw new AssertionError("no button for colour " + colour);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The activity the manifest resolves the intent to, as the host would start it. */
	static String resolve(Context c, Intent i) {
		ResolveInfo r = c.getPackageManager().resolveActivity(i, 0);
		assertNotNull("no activity for " + i, r);
		return r.activityInfo.name;
	}

	/**
	 * MediaPlayer.create gives a player only for media Robolectric knows. Every sound lasts a
	 * minute, longer than a game: the shadow's looping player spins once it has run for a while.
	 */
	static void registerSounds() {
		// Each MediaInfo gives a 60000 ms duration and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
	}

	/** Shows the activity's window as the window manager does, so its chronometer ticks. */
	static void show(Activity a) {
		// dispatchAppVisibility is not public API, so it is called by reflection on the decor
		// view's ViewRootImpl.
		ReflectionHelpers.callInstanceMethod(a.getWindow().getDecorView().getViewRootImpl(),
				"dispatchAppVisibility", ReflectionHelpers.ClassParameter.from(boolean.class, true));
	}

	/** The intent Test starts Score with: elapsed ms and right answers under "key". */
	static Intent result(long ms, long right) {
		return new Intent(RuntimeEnvironment.getApplication(), Score.class).putExtra("key", new long[] {ms, right});
	}

	/** Checks that the manifest resolves the intent to the expected screen, then starts it there. */
	static <T extends Activity> T start(Context from, Intent i, Class<T> expected) {
		assertEquals(expected.getName(), resolve(from, i));
		// The activity is built with the same intent, so its extras reach the started activity.
		return Robolectric.buildActivity(expected, i).setup().get();
	}

	/** Waits for an intent started from another thread, running the main looper meanwhile. */
	static Intent awaitStarted(Activity a, long ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		// getNextStartedActivity removes the intent it returns, so each started intent is seen
		// once.
		Intent i = shadowOf(a).getNextStartedActivity();
		while (i == null && System.currentTimeMillis() < end) {
			Thread.sleep(50);
			// Idling runs what the other thread posted to the main looper, including the start
			// itself.
			shadowOf(Looper.getMainLooper()).idle();
			i = shadowOf(a).getNextStartedActivity();
		}
		assertNotNull("nothing started", i);
		return i;
	}
}
