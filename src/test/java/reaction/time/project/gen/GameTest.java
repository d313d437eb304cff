/*
 * Drives the game screen under Robolectric: answers its two rounds by reading the buttons' words
 * and tints, then follows the intents it starts into Score and the top-five screen. Other cases
 * cover the word shuffle, wrong answers, the 30-second clock, and the refresh, exit and pause
 * paths. Each case starts from a fresh game built in startTheGame.
 */
package reaction.time.project.gen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;

/** Job 4, the game, and the round trip through Score to the top five. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	ActivityController<Test> controller;
	Test game;
	Button[] top, bottom;

	@Before
	public void startTheGame() {
		// Registered before setup so that the game's sound players can be created.
		Screens.registerSounds();
		controller = Robolectric.buildActivity(Test.class).setup();
		game = controller.get();
		top = new Button[] {game.bc1, game.bc2, game.bc3, game.bc4};
		bottom = new Button[] {game.bb1, game.bb2, game.bb3, game.bb4};
	}

	@org.junit.Test
	public void twoRightAnswersGoThroughScoreIntoTheTopFive() {
		for (int n = 0; n < 4; n++) {
			for (Button b : new Button[] {top[n], bottom[n]}) {
				assertTrue(Screens.WORDS.contains(b.getText().toString()));
				assertTrue(Screens.COLOURS.contains(b.getCurrentTextColor()));
			}
		}
		// The clock's player is already running and the wake lock held as soon as setup ends.
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(game.clock).getState());
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

		// round 1: the bottom button with the top button's tint
		top[0].performClick();
		// pick skips buttons already marked RITE or RONG, so this is the first unjudged bottom
		// button whose tint equals the tapped top tint.
		TextView right = Screens.pick(bottom, top[0].getCurrentTextColor(), true, true);
		right.performClick();
		assertEquals("RITE", right.getText().toString());
		game.nxt.performClick();
		assertEquals("Match the colors  WITH  the text", game.mch.getText().toString());
		// round 2: the bottom button whose word names the top button's tint
		top[1].performClick();
		right = Screens.pick(bottom, top[1].getCurrentTextColor(), false, true);
		right.performClick();
		assertEquals("RITE", right.getText().toString());
		game.nxt.performClick();

		// Two rounds end the game: it finishes and starts Score with "key" = {elapsed ms, right
		// answers}, here 2 right.
		assertTrue(game.isFinishing());
		Intent result = shadowOf(game).getNextStartedActivity();
		assertEquals(2, result.getLongArrayExtra("key")[1]);
		Score score = Screens.start(game, result, Score.class);
		// Two right answers give 200, in line with ScoreTest's 600 for six. Preferences start
		// empty in each test, so Topper lists 200 first.
		assertEquals("Your score : 200", Screens.text(score, R.id.tvSC));
		assertEquals("200", Screens.text(Robolectric.setupActivity(Topper.class), R.id.tvS1));
	}

	@org.junit.Test
	public void secondSlotsAreShuffledLikeTheOthers() {
		Set<String> topWords = new HashSet<>(), bottomWords = new HashSet<>();
		// Twenty fresh games must not all put one word in the second slot, so a slot left
		// unshuffled fails here.
		for (int n = 0; n < 20; n++) {
			startTheGame();
			topWords.add(top[1].getText().toString());
			bottomWords.add(bottom[1].getText().toString());
		}
		assertTrue(topWords.size() > 1 && bottomWords.size() > 1);
	}

	@org.junit.Test
	public void wrongPairsAreMarkedRongInBothRounds() {
		top[2].performClick();
		// With right false, pick takes a bottom button whose tint differs from the tapped top one.
		TextView wrong = Screens.pick(bottom, top[2].getCurrentTextColor(), true, false);
		wrong.performClick();
		assertEquals("RONG", wrong.getText().toString());
		game.nxt.performClick();
		top[2].performClick();
		wrong = Screens.pick(bottom, top[2].getCurrentTextColor(), false, false);
		wrong.performClick();
		assertEquals("RONG", wrong.getText().toString());
		game.nxt.performClick();
		assertEquals(0, shadowOf(game).getNextStartedActivity().getLongArrayExtra("key")[1]);
	}

	@org.junit.Test
	public void theClockEndsTheGameAt30Seconds() {
		// Without a visible window the chronometer does not tick and the game never times out.
		Screens.show(game);
		// 29 s leaves the game open; 2 more pass the 30 s limit, so the elapsed time handed to
		// Score is at least 30000 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
		assertFalse(game.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(game.isFinishing());
		long[] key = shadowOf(game).getNextStartedActivity().getLongArrayExtra("key");
		assertTrue(key[0] >= 30000);
	}

	@org.junit.Test
	public void refreshRestartsExitGoesToTheMenuAndPauseLetsTheWakeLockGo() {
		// getNextStartedActivity removes the intent it returns, so the second read sees only the
		// exit's Menu intent.
		game.refresh.performClick();
		assertEquals(Test.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		game.ext.performClick();
		assertEquals(Menu.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		controller.pause();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(game.clock).getState());
	}
}
