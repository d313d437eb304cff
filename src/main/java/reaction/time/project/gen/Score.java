/*
 * Result screen that turns the values passed in the intent's "key" long array into points and a
 * comment, merges the points into a five-entry leaderboard and offers exits to the menu or to
 * GlobalScore. temp[0] is read as the reaction time in milliseconds and temp[1] as the raw score.
 * Reaching 30000 ms counts as time up and plays a beep when sound is on. The leaderboard is read
 * from the "topname" preferences and written back within the same onCreate, with addscore
 * inserting the new points in between.
 */
package reaction.time.project.gen;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

public class Score extends Activity implements OnClickListener{
	Button ext,global;
	TextView th,dt,re,com,rt,pro,sc;
	MediaPlayer al;
	long[] temp={0,0};
	int[] top5={0,0,0,0,0};
	int score=0;
	public static String TOPFILE="topname";
	public static String SND="soundprefs";
	String tops=null;
	FileOutputStream fos;
	SharedPreferences sndpf;
	SharedPreferences topscore;
	boolean sndOp;
	int butref = 0;
	SoundPool sp;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		     
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	           WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		
		Bundle b=getIntent().getExtras();
		// getExtras is null when the caller set no extras, so this screen must be started with the
		// "key" array.
		temp=b.getLongArray("key");
		setContentView(R.layout.result);
		
		Typeface ft=Typeface.createFromAsset(getAssets(), "chalk.ttf");
		sp=new SoundPool(20,AudioManager.STREAM_MUSIC,0);
		butref=sp.load(this, R.raw.pf, 1);
		al=MediaPlayer.create(this,R.raw.beep);
		ext=(Button)findViewById(R.id.bExt);
		global=(Button)findViewById(R.id.bGlobal);
		TextView th=(TextView)findViewById(R.id.tvThRe);
		TextView dt=(TextView)findViewById(R.id.tvDRE);
		TextView re=(TextView)findViewById(R.id.tvRE);
		TextView com=(TextView)findViewById(R.id.tvCom);
		TextView rt=(TextView)findViewById(R.id.tvRT);
		TextView pro=(TextView)findViewById(R.id.tvPro);
		TextView sc=(TextView)findViewById(R.id.tvSC);
		th.setTypeface(ft);
		dt.setTypeface(ft);
		re.setTypeface(ft);
		com.setTypeface(ft);
		rt.setTypeface(ft);
		pro.setTypeface(ft);
		sc.setTypeface(ft);
		ext.setTypeface(ft);
		global.setTypeface(ft);
		th.setTextColor(Color.WHITE);
		dt.setTextColor(Color.WHITE);
		re.setTextColor(Color.WHITE);
		com.setTextColor(Color.WHITE);
		rt.setTextColor(Color.WHITE);
		pro.setTextColor(Color.WHITE);
		sc.setTextColor(Color.WHITE);
		ext.setTextColor(Color.WHITE);
		global.setTextColor(Color.WHITE);
		ext.setOnClickListener(this);
		global.setOnClickListener(this);

		score=(int) temp[1];
		int Rt=(int) temp[0];
		
		sndpf=getSharedPreferences(SND,MODE_PRIVATE);
		sndOp=sndpf.getBoolean("ONOF", true);				
		if(sndOp && Rt>=30000)
		al.start();
		topscore=getSharedPreferences(TOPFILE,MODE_PRIVATE);
		tops=topscore.getString(TOPFILE,null);
		if(tops!=null){
			// scores are stored separated by two spaces, so every second token is empty
			String[] split=tops.split("\\s");
			int i=0;
			String[] scr=new  String[10];
			for(String s:split){
				scr[i]=s;
				i++;
			}
			// A string written by this screen splits into nine tokens, which fit the ten-slot
			// array, with the numbers at the even indexes 0 to 8.
			top5[0]=Integer.parseInt(scr[0]);
			top5[1]=Integer.parseInt(scr[2]);
			top5[2]=Integer.parseInt(scr[4]);
			top5[3]=Integer.parseInt(scr[6]);
			top5[4]=Integer.parseInt(scr[8]);
			
		}
		else{
			top5[0]=top5[1]=top5[2]=top5[3]=top5[4]=0;
		}
		
		String comment;
		String ReTm=Integer.toString(Rt);
		
		if(score==8 && Rt<=30000) comment="Comment : Can do better";
		else comment="Comment : Try Again";
		// A raw score of 8 earns 800 plus the milliseconds left under the limit: Rt 12000 gives
		// 18000 + 800 = 18800. Any other raw score is multiplied by 100, so 5 gives 500.
		if(score==8) score=(30000-Rt)+score*100;
		else score=score*100;
		String result;	
		if(Rt>=30000) result="Result : Time Up!";
		else result="Result : ";
		
		// Runs after score has been converted, so the leaderboard holds final points rather than
		// raw scores.
		addscore();
		
		ReTm=String.format("Your reaction time : %s milliseconds", ReTm);
		String scoreS=String.format("Your score : %d", score);
		Calendar c = Calendar.getInstance();
		SimpleDateFormat fo = new SimpleDateFormat("dd-MM-yyyy");
		String date = fo.format(c.getTime());
		Toast.makeText(this,date,Toast.LENGTH_LONG).show();
		th.setText("Try try till you succeed");
		dt.setText(date);
		re.setText(result);
		com.setText(comment);
		rt.setText(ReTm);
		pro.setText("Trainer : Dr. Stroop");
		sc.setText(scoreS);
		
		// For {18800,500,0,0,0}, toString gives "[18800, 500, 0, 0, 0]". Replacing the commas
		// leaves two spaces between values, and substring drops the brackets.
		tops=Arrays.toString(top5);
		tops=tops.replace(",", " ");
		tops=tops.substring(1,tops.length()-1);
		SharedPreferences.Editor editor=topscore.edit();
		editor.putString(TOPFILE, tops);
		editor.commit();
		
	}
	// inserts the score into the descending top five, shifting lower entries down
	private void addscore() {
		int temp;
		// The strict < puts a score that equals an entry below that entry. Example:
		// {900,500,0,0,0} with 700 stops at i=1, puts 700 there and moves 500 and the zeros down
		// one slot each, giving {900,700,500,0,0}; the old last entry drops off.
		for(int i=0;i<5;i++){
			if(top5[i]<score){
				temp=top5[i];
				top5[i]=score;
				// Reuses i to walk the rest of the array, and the break then ends the outer loop,
				// so only one slot is taken.
				for(i=i+1;i<5;i++){
					int temp2=top5[i];
					top5[i]=temp;
					temp=temp2;
				}
				break;
			}
		}
	}
	public void onClick(View v) {
		if(butref!=0 && sndOp){
			sp.play(butref,1,1,0,0,1);	
			}
		
			switch (v.getId()) {
			case R.id.bExt:
				Intent i = new Intent(this, Menu.class);
				i.setAction(Intent.ACTION_VIEW);
	            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
	            finish();
				startActivity(i);
				break;
			case R.id.bGlobal:
				Intent i2 = new Intent(this, GlobalScore.class);
				Bundle b=new Bundle();
				b.putInt("gscore", score);
				i2.putExtras(b);
				startActivity(i2);
				break;
			default:
				break;	
			}
	
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Stops the time-up beep when the screen leaves the foreground.
		al.stop();
	}
	@Override
	protected void onResume() {
		super.onResume();
		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		al.release();
		sp.release();
	}
}
