/*
 * Opens the colour-word board by its action through the manifest. It checks how words and tints
 * are laid out, how taps are judged in each row, and that the second slots vary. labels holds the
 * four first labels and then their four copies; row1 and row2 are the two button rows.
 */
package reaction.time.project.gen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 8: the colour-word board, started by its action. */
@RunWith(RobolectricTestRunner.class)
public class TestRTTest {
	TestRT rt;
	TextView[] labels, row1, row2;

	@Before
	public void startByItsAction() {
		rt = Screens.start(RuntimeEnvironment.getApplication(), new Intent("reaction.time.project.gen.TESTRT"), TestRT.class);
		labels = views(R.id.tvG1, R.id.tvG2, R.id.tvG3, R.id.tvG4, R.id.tvMA1, R.id.tvMA2, R.id.tvMA3, R.id.tvMA4);
		row1 = views(R.id.b1, R.id.b2, R.id.b3, R.id.b4);
		row2 = views(R.id.b5, R.id.b6, R.id.b7, R.id.b8);
	}

	@Test
	public void everyLabelAndButtonGetsAWordAndTheTintItsJavadocDescribes() {
		// Label k's tint is the colour named by the word on label previous[k], and button k's by
		// the word on button crossed[k]. If the labels read RED, BLUE, GREEN, YELLOW, label 0 is
		// tinted yellow and label 1 red.
		int[] previous = {3, 0, 1, 2};
		int[] crossed = {1, 3, 0, 2};
		for (int k = 0; k < 4; k++) {
			assertTrue(Screens.WORDS.contains(text(labels[k])) && Screens.WORDS.contains(text(row1[k])));
			// The second label set and the second row repeat the first's words and tints slot by
			// slot.
			assertEquals(text(labels[k]), text(labels[k + 4]));
			assertEquals(text(row1[k]), text(row2[k]));
			assertEquals(Screens.named(labels[previous[k]]), labels[k].getCurrentTextColor());
			assertEquals(Screens.named(labels[previous[k]]), labels[k + 4].getCurrentTextColor());
			assertEquals(Screens.named(row1[crossed[k]]), row1[k].getCurrentTextColor());
			assertEquals(Screens.named(row1[crossed[k]]), row2[k].getCurrentTextColor());
		}
	}

	@Test
	public void firstRowIsJudgedOnTheWordEachButtonOnce() {
		// Row 1 is judged on words: the right button's word names the first label's tint.
		TextView first = Screens.pick(row1, labels[0].getCurrentTextColor(), false, true);
		first.performClick();
		assertEquals("RITE", text(first));
		assertTrue(shadowOf(rt.sp).wasResourcePlayed(R.raw.clk));
		// a second tap is ignored: the next answer is still checked against the second label
		first.performClick();
		TextView second = Screens.pick(row1, labels[1].getCurrentTextColor(), false, true);
		second.performClick();
		assertEquals("RITE", text(second));
		// The third answer is checked against the third label; right false picks a button whose
		// word names another colour.
		TextView wrong = Screens.pick(row1, labels[2].getCurrentTextColor(), false, false);
		wrong.performClick();
		assertEquals("RONG", text(wrong));
	}

	@Test
	public void secondRowIsJudgedOnTheTint() {
		// Row 2 is judged on tints, against the second label set in order.
		TextView right = Screens.pick(row2, labels[4].getCurrentTextColor(), true, true);
		right.performClick();
		assertEquals("RITE", text(right));
		TextView wrong = Screens.pick(row2, labels[5].getCurrentTextColor(), true, false);
		wrong.performClick();
		assertEquals("RONG", text(wrong));
	}

	@Test
	public void secondSlotsAreShuffledLikeTheOthers() {
		Set<String> labelWords = new HashSet<>(), buttonWords = new HashSet<>();
		for (int n = 0; n < 20; n++) {
			// Rebuilds the board 20 times, so a fixed second slot would give the same word every
			// time.
			startByItsAction();
			labelWords.add(text(labels[1]));
			buttonWords.add(text(row1[1]));
		}
		assertTrue(labelWords.size() > 1 && buttonWords.size() > 1);
	}

	private TextView[] views(int... ids) {
		TextView[] v = new TextView[ids.length];
		for (int n = 0; n < ids.length; n++) {
			v[n] = (TextView) rt.findViewById(ids[n]);
		}
		return v;
	}

	private static String text(TextView v) {
		return v.getText().toString();
	}
}
