/*
 * Checks the menu's three navigation buttons, each intent resolved through the manifest as the
 * system would, plus the analytics page view and the sound toggle stored under "ONOF" in
 * "soundprefs".
 */
package reaction.time.project.gen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Job 2: the menu's buttons and its sound setting. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void buttonsStartTheirScreensThroughTheManifest() {
		Menu menu = Robolectric.setupActivity(Menu.class);
		int[] buttons = {R.id.bStart, R.id.bHS, R.id.bHELP};
		Class<?>[] screens = {reaction.time.project.gen.Test.class, Topper.class, HelpST.class};
		for (int n = 0; n < buttons.length; n++) {
			menu.findViewById(buttons[n]).performClick();
			assertEquals(screens[n].getName(), Screens.resolve(menu, shadowOf(menu).getNextStartedActivity()));
		}
		// The tracker logs page views only while a session is open, so this line also shows that
		// the menu opened one.
		assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.equals("page view /Menu")));
	}

	@Test
	public void soundButtonFlipsTheSettingAndKeepsIt() {
		Menu menu = Robolectric.setupActivity(Menu.class);
		assertEquals("Sound : off", Screens.text(menu, R.id.bSND));
		menu.findViewById(R.id.bSND).performClick();
		assertEquals("Sound : on", Screens.text(menu, R.id.bSND));
		// The default true makes this check fail if the click stored nothing.
		assertFalse(menu.getSharedPreferences("soundprefs", Context.MODE_PRIVATE).getBoolean("ONOF", true));

		// A second Menu reads the stored value, so the label it starts with follows the earlier
		// click.
		Menu again = Robolectric.setupActivity(Menu.class);
		assertEquals("Sound : on", Screens.text(again, R.id.bSND));
		again.findViewById(R.id.bSND).performClick();
		assertEquals("Sound : off", Screens.text(again, R.id.bSND));
	}
}
