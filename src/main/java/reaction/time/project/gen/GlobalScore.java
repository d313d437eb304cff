/*
 * Posts the points from the starting intent to the board address kept in preferences, and shows
 * the board's reply in one full-screen text view. The network call runs on a worker thread. Its
 * text, or a fixed message on any IOException, goes back to the main thread, which alone sets the
 * view.
 */
package reaction.time.project.gen;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends the points Score hands on under "gscore" to the global score board and shows the board
 * it answers, one score a line in the server's order.
 */
public class GlobalScore extends Activity {
	/** Preference file and key of the board's address, which points at this machine. */
	public static String BOARD="boardprefs";
	/**
	 * Default address, used when the BOARD preferences hold no "URL" entry; the tests store their
	 * own server's address there.
	 */
	public static String BOARDURL="http://127.0.0.1:8314/board";
	TextView gb;
	int gscore=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is set, so this comes ahead of
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		     
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	           WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		// R has no layout for this screen, so its one view is made here.
		gb=new TextView(this);
		gb.setBackgroundResource(R.drawable.bbg);
		gb.setTypeface(Typeface.createFromAsset(getAssets(), "chalk.ttf"));
		gb.setTextColor(Color.WHITE);
		gb.setTextSize(20);
		setContentView(gb);
		// Needs a starting intent with extras, since getExtras() gives null otherwise; a missing
		// "gscore" key reads as 0.
		gscore=getIntent().getExtras().getInt("gscore");
		gb.setText(String.format("Sending your score : %d", gscore));
		final String url=getSharedPreferences(BOARD,MODE_PRIVATE).getString("URL", BOARDURL);
		// the board is reached off the main thread and shown on it
		Thread t1=new Thread(){
			public void run(){
				String board;
				try{
					board=send(url);
				}
				catch(IOException e){
					// Also reached when the board answers an error status, since getInputStream
					// then throws.
					board="Global score board can't be reached";
				}
				final String show=board;
				runOnUiThread(new Runnable(){
					public void run(){
						gb.setText(show);
					}
				});
			}
		};
		t1.start();
	}
	private String send(String url) throws IOException {
		HttpURLConnection con=(HttpURLConnection) new URL(url).openConnection();
		con.setConnectTimeout(5000);
		con.setReadTimeout(5000);
		// Turning on output makes HttpURLConnection send a POST. The body is the bare decimal
		// score, e.g. 18800 goes as the five characters "18800".
		con.setDoOutput(true);
		OutputStream os=con.getOutputStream();
		os.write(Integer.toString(gscore).getBytes("UTF-8"));
		os.close();
		BufferedReader br=new BufferedReader(new InputStreamReader(con.getInputStream(), "UTF-8"));
		StringBuilder sb=new StringBuilder("Global score board\n");
		for(String line=br.readLine();line!=null;line=br.readLine()){
			sb.append(line).append('\n');
		}
		br.close();
		con.disconnect();
		return sb.toString();
	}
}
