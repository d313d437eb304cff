/*
 * Builds Score with 8 right answers in 12000 ms, presses its Global button and follows the intent
 * into GlobalScore, pointed through preferences at a board on this machine. One case uses a live
 * BoardServer; the other uses a port that was just released, so the connection is refused.
 */
package reaction.time.project.gen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.net.ServerSocket;

import globalboard.BoardServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 6: Score's Global button sends the points to the board and GlobalScore shows its answer. */
@RunWith(RobolectricTestRunner.class)
public class GlobalScoreTest {

	@Before
	public void sounds() {
		Screens.registerSounds();
	}

	@Test
	public void globalButtonShowsTheBoardWithThePoints() throws Exception {
		BoardServer board = new BoardServer(0);
		try {
			// A fresh server holds only this score, so the board's first line is 18800.
			GlobalScore global = openFromScore("http://127.0.0.1:" + board.port() + "/board");
			String shown = awaitAnswer(global);
			assertTrue(shown, shown.contains("1.  18800"));
		} finally {
			board.stop();
		}
	}

	@Test
	public void saysSoWhenTheBoardCannotBeReached() throws Exception {
		int closed;
		// Binding to port 0 takes a free port, and closing the socket leaves nothing listening
		// there.
		try (ServerSocket s = new ServerSocket(0)) {
			closed = s.getLocalPort();
		}
		GlobalScore global = openFromScore("http://127.0.0.1:" + closed + "/board");
		assertEquals("Global score board can't be reached", awaitAnswer(global));
	}

	/** 8 right answers in 12000 ms give 18800 points; the Global button hands them on. */
	private static GlobalScore openFromScore(String url) {
		Score score = Robolectric.buildActivity(Score.class, Screens.result(12000, 8)).setup().get();
		// Written before the click so that GlobalScore, which reads the address in onCreate, finds
		// it.
		score.getSharedPreferences(GlobalScore.BOARD, Context.MODE_PRIVATE).edit().putString("URL", url).commit();
		score.findViewById(R.id.bGlobal).performClick();
		Intent i = shadowOf(score).getNextStartedActivity();
		assertEquals(18800, i.getIntExtra("gscore", 0));
		return Screens.start(score, i, GlobalScore.class);
	}

	private static String awaitAnswer(GlobalScore global) throws InterruptedException {
		// Polls up to 200 times 50 ms, about 10 s, which outlasts GlobalScore's 5 s timeouts.
		// Idling the main looper runs the setText the worker posted.
		for (int n = 0; n < 200 && global.gb.getText().toString().startsWith("Sending"); n++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return global.gb.getText().toString().trim();
	}
}
