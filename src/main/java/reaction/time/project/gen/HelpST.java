/*
 * Full-screen help screen: one button pages through help images by swapping the layout background,
 * and the other returns to the menu. Each press plays a click from a SoundPool when the
 * "soundprefs" flag is on. The flag is read once in onCreate, and the pool is released in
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

public class HelpST extends Activity implements OnClickListener{

	SharedPreferences sndpf;
	boolean sndOp;
	public static String SND="soundprefs";
	SoundPool sp;
	/**
	 * butref stays 0 until load returns a sample id, and onClick skips playback while it is 0.
	 */
	int h=2,butref = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		     
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	           WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		 setContentView(R.layout.helpst);
		final Button ext=(Button)findViewById(R.id.bExtHp);
		final Button nxt=(Button)findViewById(R.id.bNxtHp);
		Typeface nf=Typeface.createFromAsset(getAssets(), "chalk.ttf");
		sp=new SoundPool(20,AudioManager.STREAM_MUSIC,0);
		butref=sp.load(this, R.raw.pf, 1);
		sndpf=getSharedPreferences(SND,MODE_PRIVATE);
		sndOp=sndpf.getBoolean("ONOF", true);
		
		ext.setTypeface(nf);
		ext.setTextColor(Color.WHITE);
		nxt.setTextColor(Color.WHITE);
		ext.setOnClickListener(this);
		nxt.setOnClickListener(this);
	}
	public void onClick(View v){
		if(butref!=0 && sndOp){
			sp.play(butref,1,1,0,0,1);	
			}
		switch (v.getId()) {
		case R.id.bExtHp:
			Intent i = new Intent(this, Menu.class);
			i.setAction(Intent.ACTION_VIEW);
            // REORDER_TO_FRONT brings a menu instance that is already running forward instead of
            // stacking a new one, and finish drops this screen from the back stack.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            finish();
			startActivity(i);
			break;
		case R.id.bNxtHp:
			// step through the help pages by swapping the background
			RelativeLayout rl=(RelativeLayout)findViewById(R.id.rlhelp);
			// Each press moves one step: h 2 shows help2, 3 shows help4, and 4 shows help3 and
			// sets h to 5. Later presses match no case, so the last image stays.
			switch (h) {
			case 2:
				rl.setBackgroundResource(R.drawable.help2);
				h=3;
				break;
			case 3:
				rl.setBackgroundResource(R.drawable.help4);
				h=4;
				break;
			case 4:
				rl.setBackgroundResource(R.drawable.help3);
				h=5;
				break;	
			default:
				break;
			}
		default:
			break;
		}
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
