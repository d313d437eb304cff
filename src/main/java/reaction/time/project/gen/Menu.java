/*
 * Main menu that opens the test, top-score or help screens through action-string intents, and
 * toggles the sound setting that the other screens share. On creation it starts an analytics
 * session, logs a page view and shows today's date as dd-MM-yyyy; onDestroy stops the session and
 * releases the SoundPool. The sound flag is stored under "ONOF" in the "soundprefs" preferences
 * and counts as on when unset. Every click plays the swoosh sample while the flag is on.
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Menu extends Activity implements OnClickListener {
	TextView th;
	TextView dt;
	SharedPreferences sndpf;
	boolean sndOp;
	public static String SND="soundprefs";
	Button snd;
	Button top,help,exit,strt;
	SoundPool sp;
	GoogleAnalyticsTracker tracker;
	int bclk=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, so this call comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		     
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	           WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		tracker = GoogleAnalyticsTracker.getInstance();

	    // Started before any trackPageView call; the matching stopSession is in onDestroy.
	    tracker.startNewSession("UA-00000000-0", 20, this);
		setContentView(R.layout.menu);
		tracker.trackPageView("/Menu");
		Typeface nf=Typeface.createFromAsset(getAssets(), "chalk.ttf");
		strt=(Button) findViewById(R.id.bStart);
		top=(Button) findViewById(R.id.bHS);
		snd=(Button) findViewById(R.id.bSND);
		help=(Button) findViewById(R.id.bHELP);
		th=(TextView) findViewById(R.id.tvThmenu);
		dt=(TextView) findViewById(R.id.tvDtmenu);
		strt.setTypeface(nf);
		top.setTypeface(nf);
		snd.setTypeface(nf);
		help.setTypeface(nf);
		strt.setTextColor(Color.WHITE);
		top.setTextColor(Color.WHITE);
		snd.setTextColor(Color.WHITE);
		help.setTextColor(Color.WHITE);
		th.setTypeface(nf);
		dt.setTypeface(nf);
		th.setTextColor(Color.WHITE);
		dt.setTextColor(Color.WHITE);
		
		th.setText("Try try till you succeed");
		Calendar c = Calendar.getInstance();
		SimpleDateFormat fo = new SimpleDateFormat("dd-MM-yyyy");
		String date = fo.format(c.getTime());
		dt.setText(date);
		sndpf=getSharedPreferences(SND,MODE_PRIVATE);
		sndOp=sndpf.getBoolean("ONOF", true);
		// the button shows the action it will take, not the current state
		if(sndOp==false)
			snd.setText("Sound : on");
		else snd.setText("Sound : off");

		strt.setOnClickListener(this);
		top.setOnClickListener(this);
		snd.setOnClickListener(this);
		help.setOnClickListener(this);
		sp=new SoundPool(3,AudioManager.STREAM_MUSIC,0);
		bclk=sp.load(this, R.raw.sw, 0);
	}
	public void onClick(View v) {
		// The click sound checks the flag before a sound-toggle press flips it, so turning sound
		// on is silent and turning it off still clicks once.
		if(bclk!=0 && sndOp){
			sp.play(bclk,1,1,0,0,1);	
			}
		switch (v.getId()) {
		case R.id.bStart:
			Intent i = new Intent("reaction.time.project.gen.TEST");
			startActivity(i);
			break;
		case R.id.bHS:
			Intent i2= new Intent("reaction.time.project.gen.TOPPER");
			startActivity(i2);
			break;
		case R.id.bSND:
			// Flips the flag, relabels the button with the opposite action and commits the new
			// value. Score and HelpST read it in their next onCreate.
			sndOp=(sndOp==false)?true:false;
			if(sndOp==false)
				snd.setText("Sound : on");
			else snd.setText("Sound : off");
			SharedPreferences.Editor et = sndpf.edit();
			et.putBoolean("ONOF", sndOp);
			et.commit();
			break;
		case R.id.bHELP:
			Intent i3= new Intent("reaction.time.project.gen.HELPST");
			startActivity(i3);
			break;	
		default:
			break;
		}

	}


	@Override
	protected void onDestroy() {
	    super.onDestroy();
	    tracker.stopSession();
	    sp.release();
	  }
	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
}
