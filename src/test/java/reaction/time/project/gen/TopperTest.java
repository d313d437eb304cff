/*
 * Opens the top-five screen with no stored scores and with a stored string, and checks the five
 * slots and the Exit button.
 */
package reaction.time.project.gen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 7: the top five as Score stores them. */
@RunWith(RobolectricTestRunner.class)
public class TopperTest {
	static final int[] SLOTS = {R.id.tvS1, R.id.tvS2, R.id.tvS3, R.id.tvS4, R.id.tvS5};

	@Test
	public void everySlotShows00BeforeAnyGame() {
		Topper topper = Robolectric.setupActivity(Topper.class);
		// Preferences are fresh in each test, so nothing is stored under "topname" yet.
		for (int slot : SLOTS) {
			assertEquals("00", Screens.text(topper, slot));
		}
	}

	@Test
	public void showsTheStoredScoresInOrderAndExitsToTheMenu() {
		RuntimeEnvironment.getApplication().getSharedPreferences("topname", Context.MODE_PRIVATE).edit()
				.putString("topname", "18800  900  0  0  0").commit();
		Topper topper = Robolectric.setupActivity(Topper.class);
		String[] expected = {"18800", "900", "0", "0", "0"};
		for (int n = 0; n < SLOTS.length; n++) {
			assertEquals(expected[n], Screens.text(topper, SLOTS[n]));
		}
		topper.findViewById(R.id.bextTop).performClick();
		assertEquals(Menu.class.getName(), shadowOf(topper).getNextStartedActivity().getComponent().getClassName());
		assertTrue(topper.isFinishing());
	}
}
