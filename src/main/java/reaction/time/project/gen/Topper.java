/*
 * Shows a score screen: today's date, five stored scores and an exit button back to Menu. onCreate
 * reads the sound switch from the soundprefs preferences and the score string from the topname
 * preferences. It then fills the five score labels from that string, or with 00 when nothing is
 * stored. The SoundPool loaded here is played only by the exit button and is released in
 * onDestroy.
 */
package reaction.time.project.gen;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Topper extends Activity {
    FileOutputStream fos;
    /**
     * The name of the preferences file, which is also the key inside it that holds the score
     * string.
     */
    public static String TOPFILE = "topname";

    /**
     * The preferences file that holds the sound switch under the key ONOF.
     */
    public static String SND = "soundprefs";
    SharedPreferences sndpf;
    boolean sndOp;
    String s = null;
    SoundPool sp;
    /**
     * Sound id from SoundPool.load; the exit handler treats 0 as no sound.
     */
    int butref = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

	// Fullscreen without a title bar
	this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);

	super.onCreate(savedInstanceState);
	setContentView(R.layout.topper);

	// Initializing the variables with the views to represent them

	TextView th = (TextView) findViewById(R.id.tvThHs);
	TextView dt = (TextView) findViewById(R.id.tvDtop);
	TextView top = (TextView) findViewById(R.id.tvtop5);
	TextView n1 = (TextView) findViewById(R.id.tvT1);
	TextView n2 = (TextView) findViewById(R.id.tvT2);
	TextView n3 = (TextView) findViewById(R.id.tvT3);
	TextView n4 = (TextView) findViewById(R.id.tvT4);
	TextView n5 = (TextView) findViewById(R.id.tvT5);
	TextView s1 = (TextView) findViewById(R.id.tvS1);
	TextView s2 = (TextView) findViewById(R.id.tvS2);
	TextView s3 = (TextView) findViewById(R.id.tvS3);
	TextView s4 = (TextView) findViewById(R.id.tvS4);
	TextView s5 = (TextView) findViewById(R.id.tvS5);

	Button ext = (Button) findViewById(R.id.bextTop);

	// Font for the Toppers file
	Typeface nf = Typeface.createFromAsset(getAssets(), "chalk.ttf");

	sp = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);

	butref = sp.load(this, R.raw.pf, 1);
	sndpf = getSharedPreferences(SND, MODE_PRIVATE);
	// Sound stays on unless ONOF has been stored as false.
	sndOp = sndpf.getBoolean("ONOF", true);
	


	// Applaying the font
	th.setTypeface(nf);
	dt.setTypeface(nf);
	top.setTypeface(nf);
	n1.setTypeface(nf);
	n2.setTypeface(nf);
	n3.setTypeface(nf);
	n4.setTypeface(nf);
	n5.setTypeface(nf);
	s1.setTypeface(nf);
	s2.setTypeface(nf);
	s3.setTypeface(nf);
	s4.setTypeface(nf);
	s5.setTypeface(nf);
	ext.setTypeface(nf);

	th.setTextColor(Color.WHITE);
	dt.setTextColor(Color.WHITE);
	top.setTextColor(Color.WHITE);
	n5.setTextColor(Color.WHITE);
	n4.setTextColor(Color.WHITE);
	n3.setTextColor(Color.WHITE);
	n2.setTextColor(Color.WHITE);
	n1.setTextColor(Color.WHITE);
	s5.setTextColor(Color.WHITE);
	s4.setTextColor(Color.WHITE);
	s3.setTextColor(Color.WHITE);
	s2.setTextColor(Color.WHITE);
	s1.setTextColor(Color.WHITE);
	ext.setTextColor(Color.WHITE);

	// Generating the date and applying it in the place
	Calendar c = Calendar.getInstance();
	// Formats the current time as a two-digit day, two-digit month and four-digit year, joined by
	// dashes.
	SimpleDateFormat fo = new SimpleDateFormat("dd-MM-yyyy");
	String date = fo.format(c.getTime());
	dt.setText(date);

	// TOPFILE names both the preferences file and the key inside it. MODE_PRIVATE keeps the file
	// private to the app.
	SharedPreferences topscore = getSharedPreferences(TOPFILE, MODE_PRIVATE);
	// This is null when no score string has been saved yet.
	s = topscore.getString(TOPFILE, null);
	if (s != null) {
	    // The string is split on single whitespace characters, and only tokens 0, 2, 4, 6 and 8
	    // fill the score labels; odd positions are skipped. sc has room for at most ten tokens.
	    // For example, "40 x 35 x 30 x 25 x 20 x" shows 40, 35, 30, 25 and 20.
	    String[] sc = new String[10];
	    int i = 0;
	    for (String str : s.split("\\s")) {
		sc[i] = str;
		i++;
	    }
	    s1.setText(sc[0]);
	    s2.setText(sc[2]);
	    s3.setText(sc[4]);
	    s4.setText(sc[6]);
	    s5.setText(sc[8]);
	} else {
	    // With nothing saved, every score shows 00.
	    s1.setText("00");
	    s2.setText("00");
	    s3.setText("00");
	    s4.setText("00");
	    s5.setText("00");
	}

	// Exit button to get back to menu
	ext.setOnClickListener(new View.OnClickListener() {

	    @Override
	    public void onClick(View v) {
		// The exit sound plays only when it loaded and the sound switch is on.
		if (butref != 0 && sndOp) {
		    sp.play(butref, 1, 1, 0, 0, 1);
		}
		// REORDER_TO_FRONT brings an already running Menu forward instead of stacking a new one.
		// finish removes this screen, so going back does not return to it.
		Intent i = new Intent(Topper.this, Menu.class);
		i.setAction(Intent.ACTION_VIEW);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		finish();
		startActivity(i);

	    }
	});

    }

    @Override
    protected void onResume() {
	super.onResume();
    }

    @Override
    protected void onPause() {
	super.onPause();
    }

    @Override
    protected void onDestroy() {
	super.onDestroy();
	sp.release();
    }
}
