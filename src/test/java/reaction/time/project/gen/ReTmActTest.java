/*
 * Starts the app as the launcher would and checks the splash screen's motto and date. It then
 * waits for the splash to start the menu by its action and prints the menu's texts. A second case
 * pauses the splash early and expects nothing to start once its delay has passed.
 */
package reaction.time.project.gen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 1. The README starts the app with the first test: it prints the menu it reaches. */
@RunWith(RobolectricTestRunner.class)
public class ReTmActTest {

	@Test
	public void launcherOpensTheMenu() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		assertEquals(ReTmAct.class.getName(), Screens.resolve(RuntimeEnvironment.getApplication(), main));
		ReTmAct splash = Robolectric.buildActivity(ReTmAct.class, main).setup().get();
		// Both screens show the date as day-month-year with two-digit day and month.
		String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
		assertEquals("Try try till you succeed", Screens.text(splash, R.id.tvTHmain));
		assertEquals(today, Screens.text(splash, R.id.tvDtMain));
		// Nothing is started yet, because the menu intent comes only after the delay.
		assertNull(shadowOf(splash).peekNextStartedActivity());

		// after its 4 s the splash starts the menu by its action
		Intent next = Screens.awaitStarted(splash, 6000);
		assertEquals("reaction.time.project.gen.MENU", next.getAction());
		Activity menu = Screens.start(splash, next, Menu.class);
		assertEquals(today, Screens.text(menu, R.id.tvDtmenu));
		System.out.println("ReTmAct reached the menu: " + Screens.text(menu, R.id.tvThmenu) + " | "
				+ Screens.text(menu, R.id.tvDtmenu) + " | " + Screens.text(menu, R.id.bStart) + " | "
				+ Screens.text(menu, R.id.bHS) + " | " + Screens.text(menu, R.id.bSND) + " | "
				+ Screens.text(menu, R.id.bHELP));
	}

	@Test
	public void leavingTheSplashEarlyStartsNothing() throws Exception {
		ActivityController<ReTmAct> controller = Robolectric.buildActivity(ReTmAct.class).setup();
		controller.pause();
		assertTrue(controller.get().isFinishing());
		// 4500 ms is past the 4 s delay, so a pending start would have been recorded by now.
		Thread.sleep(4500);
		assertNull(shadowOf(controller.get()).peekNextStartedActivity());
	}
}
