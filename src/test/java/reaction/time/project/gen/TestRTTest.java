package reaction.time.project.gen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 8: the colour-word board, started by its action. */
@RunWith(RobolectricTestRunner.class)
public class TestRTTest {
	static final List<String> WORDS = Arrays.asList("RED", "BLUE", "GREEN", "YELLOW");
	static final int[] COLOURS = {Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW};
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
		int[] previous = {3, 0, 1, 2};
		int[] crossed = {1, 3, 0, 2};
		for (int k = 0; k < 4; k++) {
			assertTrue(WORDS.contains(text(labels[k])) && WORDS.contains(text(row1[k])));
			assertEquals(text(labels[k]), text(labels[k + 4]));
			assertEquals(text(row1[k]), text(row2[k]));
			assertEquals(colourOf(labels[previous[k]]), labels[k].getCurrentTextColor());
			assertEquals(colourOf(labels[previous[k]]), labels[k + 4].getCurrentTextColor());
			assertEquals(colourOf(row1[crossed[k]]), row1[k].getCurrentTextColor());
			assertEquals(colourOf(row1[crossed[k]]), row2[k].getCurrentTextColor());
		}
	}

	@Test
	public void firstRowIsJudgedOnTheWordEachButtonOnce() {
		TextView first = matching(row1, labels[0], false);
		first.performClick();
		assertEquals("RITE", text(first));
		assertTrue(shadowOf(rt.sp).wasResourcePlayed(R.raw.clk));
		// a second tap is ignored: the next answer is still checked against the second label
		first.performClick();
		TextView second = matching(row1, labels[1], false);
		second.performClick();
		assertEquals("RITE", text(second));
		TextView wrong = notMatching(row1, labels[2], false);
		wrong.performClick();
		assertEquals("RONG", text(wrong));
	}

	@Test
	public void secondRowIsJudgedOnTheTint() {
		TextView right = matching(row2, labels[4], true);
		right.performClick();
		assertEquals("RITE", text(right));
		TextView wrong = notMatching(row2, labels[5], true);
		wrong.performClick();
		assertEquals("RONG", text(wrong));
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

	private static int colourOf(TextView v) {
		return COLOURS[WORDS.indexOf(text(v))];
	}

	/** Whether the button's word, or its tint, names the label's tint. */
	private static boolean matches(TextView b, TextView label, boolean onTint) {
		int c = onTint ? b.getCurrentTextColor() : WORDS.contains(text(b)) ? colourOf(b) : 0;
		return c == label.getCurrentTextColor();
	}

	private static TextView matching(TextView[] row, TextView label, boolean onTint) {
		for (TextView b : row) {
			if (WORDS.contains(text(b)) && matches(b, label, onTint)) {
				return b;
			}
		}
		throw new AssertionError("no button answers " + text(label));
	}

	private static TextView notMatching(TextView[] row, TextView label, boolean onTint) {
		for (TextView b : row) {
			if (WORDS.contains(text(b)) && !matches(b, label, onTint)) {
				return b;
			}
		}
		throw new AssertionError("every button answers " + text(label));
	}
}
