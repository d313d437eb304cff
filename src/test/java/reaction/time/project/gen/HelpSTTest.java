/*
 * Clicks through the help screen's Next and Exit buttons and checks which drawable the rlhelp
 * background was made from after each click.
 */
package reaction.time.project.gen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 3: help pages through its backgrounds, then goes back to the menu. */
@RunWith(RobolectricTestRunner.class)
public class HelpSTTest {

	@Test
	public void nextShowsHelp2ThenHelp4ThenHelp3AndStays() {
		HelpST help = Robolectric.setupActivity(HelpST.class);
		// The same view is read after every click, so each page must be set as that view's
		// background.
		View page = help.findViewById(R.id.rlhelp);
		assertEquals(R.drawable.help1, shadowOf(page.getBackground()).getCreatedFromResId());
		// The fourth click shows that the last page stays: help3 again, with no wrap back to
		// help1.
		int[] pages = {R.drawable.help2, R.drawable.help4, R.drawable.help3, R.drawable.help3};
		for (int expected : pages) {
			help.findViewById(R.id.bNxtHp).performClick();
			assertEquals(expected, shadowOf(page.getBackground()).getCreatedFromResId());
		}
	}

	@Test
	public void exitStartsTheMenuAndClosesHelp() {
		HelpST help = Robolectric.setupActivity(HelpST.class);
		help.findViewById(R.id.bExtHp).performClick();
		Intent i = shadowOf(help).getNextStartedActivity();
		assertEquals(Menu.class.getName(), i.getComponent().getClassName());
		assertTrue(help.isFinishing());
	}
}
