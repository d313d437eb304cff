/*
 * Builds Score with the intent the game would send, holding the elapsed ms and the right answers.
 * It checks the texts, the player state, the Exit path and the top-five string kept in "topname".
 * Robolectric gives each case fresh preferences, so values stored in one case do not reach
 * another.
 */
package reaction.time.project.gen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer.State;

/** Job 5: the result, its points and branches, and the top five it keeps. */
@RunWith(RobolectricTestRunner.class)
public class ScoreTest {

	@Before
	public void sounds() {
		Screens.registerSounds();
	}

	@Test
	public void showsTimePointsAndCommentThenExitsToTheMenu() {
		// The expected points fit 100 for each right answer, plus 30000 less the elapsed ms once
		// eight are right in time: 800 + 18000 = 18800 here, and 800 + 10000 = 10800 for 20000 ms.
		Score score = show(12000, 8);
		assertEquals("Your reaction time : 12000 milliseconds", Screens.text(score, R.id.tvRT));
		assertEquals("Your score : 18800", Screens.text(score, R.id.tvSC));
		assertEquals("Comment : Can do better", Screens.text(score, R.id.tvCom));
		assertEquals("Result : ", Screens.text(score, R.id.tvRE));
		assertEquals(State.PREPARED, shadowOf(score.al).getState());
		score.findViewById(R.id.bExt).performClick();
		assertEquals(Menu.class.getName(), shadowOf(score).getNextStartedActivity().getComponent().getClassName());
		assertTrue(score.isFinishing());
	}

	@Test
	public void pointsCommentAndTimeUpBranches() {
		Score six = show(12000, 6);
		assertEquals("Your score : 600", Screens.text(six, R.id.tvSC));
		assertEquals("Comment : Try Again", Screens.text(six, R.id.tvCom));

		// At 30000 ms time is up: there is no bonus, so the score is 800, Time Up is shown and the
		// player is started.
		Score timeUp = show(30000, 8);
		assertEquals("Your score : 800", Screens.text(timeUp, R.id.tvSC));
		assertEquals("Comment : Can do better", Screens.text(timeUp, R.id.tvCom));
		assertEquals("Result : Time Up!", Screens.text(timeUp, R.id.tvRE));
		assertEquals(State.STARTED, shadowOf(timeUp.al).getState());

		// With sound off the player stays prepared, and 31000 ms turns the comment to Try Again.
		RuntimeEnvironment.getApplication().getSharedPreferences("soundprefs", Context.MODE_PRIVATE).edit().putBoolean("ONOF", false).commit();
		Score silent = show(31000, 8);
		assertEquals("Comment : Try Again", Screens.text(silent, R.id.tvCom));
		assertEquals("Result : Time Up!", Screens.text(silent, R.id.tvRE));
		assertEquals(State.PREPARED, shadowOf(silent.al).getState());
	}

	@Test
	public void pointsEnterTheTopFiveBelowEqualScoresAndZeroNever() {
		SharedPreferences top = RuntimeEnvironment.getApplication().getSharedPreferences("topname", Context.MODE_PRIVATE);
		// Scores are kept as one string of five values separated by two spaces, highest first.
		top.edit().putString("topname", "900  800  700  600  500").commit();
		show(12000, 7);
		// The new 700 goes below the stored 700, and 500 drops off the end.
		assertEquals("900  800  700  700  600", top.getString("topname", null));
		show(12000, 0);
		assertEquals("900  800  700  700  600", top.getString("topname", null));
		show(20000, 8);
		assertEquals("10800  900  800  700  700", top.getString("topname", null));
	}

	private static Score show(long ms, long right) {
		return Robolectric.buildActivity(Score.class, Screens.result(ms, right)).setup().get();
	}
}
