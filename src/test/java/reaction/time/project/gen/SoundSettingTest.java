/*
 * For sound on and then off, sets "ONOF" and then builds each of the five screens. It checks
 * whether one button click played that screen's sound resource in the pool the test reads. The
 * preference is written before any screen of the pass is built.
 */
package reaction.time.project.gen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.SoundPool;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 9: the screens play their click only while "ONOF" in "soundprefs" is on. */
@RunWith(RobolectricTestRunner.class)
public class SoundSettingTest {

	@org.junit.Test
	public void clicksPlayOnlyWhileSoundIsOn() {
		Screens.registerSounds();
		for (boolean on : new boolean[] {true, false}) {
			RuntimeEnvironment.getApplication().getSharedPreferences("soundprefs", Context.MODE_PRIVATE).edit()
					.putBoolean("ONOF", on).commit();
			Menu menu = Robolectric.setupActivity(Menu.class);
			// Menu's high-score button plays sw; the other screens' buttons play pf.
			assertEquals(on, played(menu, menu.sp, R.id.bHS, R.raw.sw));
			HelpST help = Robolectric.setupActivity(HelpST.class);
			assertEquals(on, played(help, help.sp, R.id.bNxtHp, R.raw.pf));
			Topper topper = Robolectric.setupActivity(Topper.class);
			assertEquals(on, played(topper, topper.sp, R.id.bextTop, R.raw.pf));
			Test test = Robolectric.setupActivity(Test.class);
			assertEquals(on, played(test, test.sp, R.id.bNxt, R.raw.pf));
			Score score = Robolectric.buildActivity(Score.class, Screens.result(12000, 8)).setup().get();
			assertEquals(on, played(score, score.sp, R.id.bExt, R.raw.pf));
		}
	}

	private static boolean played(Activity screen, SoundPool sp, int button, int sound) {
		screen.findViewById(button).performClick();
		return shadowOf(sp).wasResourcePlayed(sound);
	}
}
