/*
 * Runs a timed two-round colour-word matching game where the player picks a button in the top row
 * and then one in the bottom row. In round one a pick scores if both buttons have the same text
 * colour, and in round two it scores if the top colour matches the bottom word. onCreate wires the
 * eleven buttons and calls ref, which sets the instruction, shuffles the words with rand and
 * paints them with randini. onClick steps between two states held in clk, calc judges each pair,
 * and upt1 or upt2 records a hit in TempSc. isEnd is reached from Next or from the chronometer at
 * 00:30, and it passes the elapsed time and the hit count to Score.
 */
package reaction.time.project.gen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.Chronometer.OnChronometerTickListener;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Test extends Activity implements OnClickListener,OnChronometerTickListener {
	TextView th;
	TextView dt;
	TextView mch;
	Button bc1;
	Button bc2;
	Button bc3;
	Button bc4;
	Button bb1;
	Button bb2;
	Button bb3;
	Button bb4;
	Button nxt;
	Button refresh;
	Button ext;
	Chronometer ch;
	ColorStateList csl1;
	ColorStateList csl2;
	int color1;
	int color2;
	/**
	 * bc, bb and bCl hold the chosen top button (1-4), the chosen bottom button (1-4) and the word
	 * code of that bottom button.
	 */
	int bc;
	int bCl;
	long rt;
	/**
	 * These start at 0, then hold the sound IDs returned by SoundPool.load, which bsnd plays.
	 */
	int butclk=0;
	int butref=0;
	/**
	 * After rand, each array holds a shuffle of 1 to 4, one word per button in row order, which
	 * randini maps to RED, BLUE, GREEN and YELLOW.
	 */
	int[] randt=new int[4];
	int[] randb=new int[4];
	/**
	 * clk is 1 while waiting for a top-row pick and 2 after one, when a bottom-row tap can be
	 * judged.
	 */
	int clk=1;
	int bb=0;
	/**
	 * rnd 1 compares two colours, rnd 2 compares a colour with a word, and rnd 3 makes isEnd close
	 * the game.
	 */
	int rnd=1;
	/**
	 * One 0-or-1 flag per bottom button per round: slots 0-3 are for round two and 4-7 for round
	 * one. A button counts at most once per round however often it is hit, so the sum in isEnd is
	 * at most 8.
	 */
	int[] TempSc=new int [9];
	/**
	 * Milliseconds already shown on the chronometer; onPause saves it and onResume restores it. It
	 * is 0 on first start.
	 */
	long elm=0;
	PowerManager.WakeLock wl;
	//Sound
	SoundPool sp;
	MediaPlayer clock;
	public static String SND="soundprefs";
	SharedPreferences sndpf;
	boolean sndOp;


	
	  @Override
      protected void onCreate(Bundle savedInstanceState) {
		  // requestWindowFeature must run before any content is set, or Android throws.
		  requestWindowFeature(Window.FEATURE_NO_TITLE);
	      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); 
          super.onCreate(savedInstanceState);
          setContentView(R.layout.test);
          clock=MediaPlayer.create(this,R.raw.clck);
          Typeface ft=Typeface.createFromAsset(getAssets(),"chalk.ttf");
          
          sp=new SoundPool(20,AudioManager.STREAM_MUSIC,0);
          butclk=sp.load(this, R.raw.sw, 1);
          butref=sp.load(this, R.raw.pf, 1);
          
          bc1=(Button)findViewById(R.id.bC1);
          bc2=(Button)findViewById(R.id.bC2);
          bc3=(Button)findViewById(R.id.bC3);
          bc4=(Button)findViewById(R.id.bC4);
          bb1=(Button)findViewById(R.id.bB1);
          bb2=(Button)findViewById(R.id.bB2);
          bb3=(Button)findViewById(R.id.bB3);
          bb4=(Button)findViewById(R.id.bB4);
          th=(TextView)findViewById(R.id.tvTh);
          dt=(TextView)findViewById(R.id.tvD);
          mch=(TextView)findViewById(R.id.tvtest1);
          ch=(Chronometer)findViewById(R.id.chronoG);
          refresh=(Button)findViewById(R.id.bRef);
          nxt=(Button)findViewById(R.id.bNxt);
          ext=(Button)findViewById(R.id.bExt);
          bc1.setOnClickListener(this);
          bc2.setOnClickListener(this);
          bc3.setOnClickListener(this);
          bc4.setOnClickListener(this);
          bb1.setOnClickListener(this);
          bb2.setOnClickListener(this);
          bb3.setOnClickListener(this);
          bb4.setOnClickListener(this);
          refresh.setOnClickListener(this);
          nxt.setOnClickListener(this);
          ext.setOnClickListener(this);
          ch.setOnChronometerTickListener(this);
          bc1.setTypeface(ft);
          bc2.setTypeface(ft);
          bc3.setTypeface(ft);
          bc4.setTypeface(ft);
          bb1.setTypeface(ft);
          bb2.setTypeface(ft);
          bb3.setTypeface(ft);
          bb4.setTypeface(ft);
          ext.setTypeface(ft);
          th.setTypeface(ft);
          dt.setTypeface(ft);
          mch.setTypeface(ft);
          nxt.setTypeface(ft);
          th.setTextColor(Color.WHITE);
          dt.setTextColor(Color.WHITE);
          ext.setTextColor(Color.WHITE);
          nxt.setTextColor(Color.WHITE);
          //Date
          Calendar c=Calendar.getInstance();
          SimpleDateFormat fo=new SimpleDateFormat("dd-MM-yyyy");
          String date=fo.format(c.getTime());
          ch.setTypeface(ft);
          th.setText("Try try till you succeed");
          dt.setText(date);
          //WakeLock
          PowerManager pm =(PowerManager) getSystemService(Context.POWER_SERVICE);
          wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "wake up");
          sndpf=getSharedPreferences(SND, MODE_PRIVATE);
          // Sound stays on unless "ONOF" is stored as false. The value is read only here, when the
          // screen is created.
          sndOp=sndpf.getBoolean("ONOF", true);
          // ref runs last because randini writes to the views found above.
          ref();     
      }
	  private void testNo(){
		  if(rnd==1){
			  mch.setText("Match the colors  NOT   the text");
			}
		  else if(rnd==2){
			  mch.setText("Match the colors  WITH  the text");
			  mch.setTextColor(Color.YELLOW);
		  }  
	      }
	  private void ref(){
		  testNo();
		  rand();
		  randini();    	  
      	}	  
	  private void randini(){
          // Each slot sets one button's word and the next button's colour, wrapping round. For
          // example, randt {2,4,1,3} makes bc1 say BLUE in green (from slot 3) and bc2 say YELLOW
          // in blue. Since the slots are distinct, no top button is coloured as its own word.
          switch(randt[0]){
        	  case 1:bc1.setText("RED");bc2.setTextColor(Color.RED);break;
        	  case 2:bc1.setText("BLUE");bc2.setTextColor(Color.BLUE);break;
        	  case 3:bc1.setText("GREEN");bc2.setTextColor(Color.GREEN);break;
        	  case 4:bc1.setText("YELLOW");bc2.setTextColor(Color.YELLOW);break;
          		}
          switch(randt[1]){
	    	  case 1:bc2.setText("RED");bc3.setTextColor(Color.RED);break;
	    	  case 2:bc2.setText("BLUE");bc3.setTextColor(Color.BLUE);break;	
	    	  case 3:bc2.setText("GREEN");bc3.setTextColor(Color.GREEN);break;
	    	  case 4:bc2.setText("YELLOW");bc3.setTextColor(Color.YELLOW);break;
	      		}
          switch(randt[2]){
	    	  case 1:bc3.setText("RED");bc4.setTextColor(Color.RED);break;
	    	  case 2:bc3.setText("BLUE");bc4.setTextColor(Color.BLUE);break;
	    	  case 3:bc3.setText("GREEN");bc4.setTextColor(Color.GREEN);break;
	    	  case 4:bc3.setText("YELLOW");bc4.setTextColor(Color.YELLOW);break;
	      		}
          switch(randt[3]){
	    	  case 1:bc4.setText("RED");bc1.setTextColor(Color.RED);break;
    		  case 2:bc4.setText("BLUE");bc1.setTextColor(Color.BLUE);break;	
	    	  case 3:bc4.setText("GREEN");bc1.setTextColor(Color.GREEN);break;
	    	  case 4:bc4.setText("YELLOW");bc1.setTextColor(Color.YELLOW);break;
	      		}
      
           // The bottom row pairs differently: bb1 is coloured by slot 1, bb2 by slot 3, bb3 by
           // slot 0 and bb4 by slot 2, so again no button shows its own word's colour.
           switch(randb[0]){
        	  case 1:bb1.setText("RED");bb3.setTextColor(Color.RED);break;
        	  case 2:bb1.setText("BLUE");bb3.setTextColor(Color.BLUE);break;
        	  case 3:bb1.setText("GREEN");bb3.setTextColor(Color.GREEN);break;
        	  case 4:bb1.setText("YELLOW");bb3.setTextColor(Color.YELLOW);break;
           		}
           switch(randb[1]){
	    	  case 1:bb2.setText("RED");bb1.setTextColor(Color.RED);break;
		      case 2:bb2.setText("BLUE");bb1.setTextColor(Color.BLUE);break;	
	    	  case 3:bb2.setText("GREEN");bb1.setTextColor(Color.GREEN);break;
	    	  case 4:bb2.setText("YELLOW");bb1.setTextColor(Color.YELLOW);break;
	      		}
           switch(randb[2]){
	    	  case 1:bb3.setText("RED");bb4.setTextColor(Color.RED);break;
	    	  case 2:bb3.setText("BLUE");bb4.setTextColor(Color.BLUE);break;
	    	  case 3:bb3.setText("GREEN");bb4.setTextColor(Color.GREEN);break;
	    	  case 4:bb3.setText("YELLOW");bb4.setTextColor(Color.YELLOW);break;
	      		}
           switch(randb[3]){
	    	  case 1:bb4.setText("RED");bb2.setTextColor(Color.RED);break;
		      case 2:bb4.setText("BLUE");bb2.setTextColor(Color.BLUE);break;	
	    	  case 3:bb4.setText("GREEN");bb2.setTextColor(Color.GREEN);break;
	    	  case 4:bb4.setText("YELLOW");bb2.setTextColor(Color.YELLOW);break;
	      		}         
      }
	  
	  /**
	   * Slots 1 to 3 start equal to slot 0, so each is drawn afresh until it differs from the
	   * slots before it, giving a shuffle of 0 to 3. After the increments the slots hold a shuffle
	   * of 1 to 4, for example {3,1,2,0} becomes {4,2,3,1}.
	   */
	  private void rand(){
		  int MAX=3;
          // Each pass redraws both arrays from scratch, so only the last pass decides the result.
          for(int i=0;i<=MAX;i++){   
	  randb[0]=(int)(Math.random()*(MAX+1));
	  randb[1]=randb[2]=randb[3]=randb[0];
	  while(randb[1]==randb[0] ){randb[1]=(int)(Math.random()*(MAX+1));}
	  while(randb[2]==randb[0] || randb[2]==randb[1]){randb[2]=(int)(Math.random()*(MAX+1));}
	  while(randb[3]==randb[0] || randb[3]==randb[1] || randb[3]==randb[2]){randb[3]=(int)(Math.random()*(MAX+1));}
      randt[0]=(int)(Math.random()*(MAX+1));
      randt[1]=randt[2]=randt[3]=randt[0];
	  while(randt[1]==randt[0]){randt[1]=(int)(Math.random()*(MAX+1));}
	  while(randt[2]==randt[0] || randt[2]==randt[1]){randt[2]=(int)(Math.random()*(MAX+1));}
	  while(randt[3]==randt[0] || randt[3]==randt[1] || randt[3]==randt[2]){randt[3]=(int)(Math.random()*(MAX+1));}                     	  
         }    
       randb[0]++;
       randb[1]++;
       randb[2]++;
       randb[3]++;
       randt[0]++;
       randt[1]++;
       randt[2]++;
       randt[3]++;
       
      }
	    
	@Override
	public void onClick(View v) {
		
		// In state 1 the bottom-row buttons do nothing, so every pair starts with a top pick.
		if(clk==1){
	   switch(v.getId())
	   {
	   		case R.id.bC1:bsnd();bc=1;clk=2;break;
	   		case R.id.bC2:bsnd();bc=2;clk=2;break;
	   		case R.id.bC3:bsnd();bc=3;clk=2;break;
	   		case R.id.bC4:bsnd();bc=4;clk=2;break;
	   		// Next repaints with the same randt and randb, so round two keeps the board and
	   		// changes only the instruction. Because isEnd follows rnd++, pressing Next in round
	   		// two ends the game.
	   		case R.id.bNxt:bsnd();rnd++;testNo();randini();clk=1;isEnd();break;
	   		// The Menu screen is brought to the front and this one is finished.
	   		case R.id.bExt:bsnd();Intent i=new Intent(this,Menu.class);i.setAction(Intent.ACTION_VIEW);i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);finish();startActivity(i);break;
	   		case R.id.bRef:bsnd();repeat();break;
	   }
		}
		else if(clk==2){
			switch(v.getId())
			   {
			   		// Another top pick in state 2 just replaces the earlier choice.
			   		case R.id.bC1:bsnd();bc =1;clk=2;break;
			   		case R.id.bC2:bsnd();bc =2;clk=2;break;
			   		case R.id.bC3:bsnd();bc =3;clk=2;break;
			   		case R.id.bC4:bsnd();bc =4;clk=2;break;
					// randb[0] is bb1's word in randini, so bCl gets the word code of the tapped
					// button.
					case R.id.bB1:bsnd();bCl=randb[0];bb=1;calc();clk=1;break;
					case R.id.bB2:bsnd();bCl=randb[1];bb=2;calc();clk=1;break;
					case R.id.bB3:bsnd();bCl=randb[2];bb=3;calc();clk=1;break;
					case R.id.bB4:bsnd();bCl=randb[3];bb=4;calc();clk=1;break;
			   		case R.id.bNxt:bsnd();rnd++;testNo();randini();isEnd();clk=1;break;
			   		case R.id.bExt:bsnd();Intent i=new Intent(this,Menu.class);i.setAction(Intent.ACTION_VIEW);i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);finish();startActivity(i);break;
			   		case R.id.bRef:bsnd();repeat();break;
			   }
		}
	}

	private void bsnd(){
		// onClick calls this before assigning bc, so the sound follows the previous top pick.
		// While bc is still 0 at start, the first tap plays butref.
		if(sndOp){if(bc==1 || bc==2 || bc==3 || (bc==4 && butclk!=0)){sp.play(butclk, 1, 1, 0, 0, 1);}else{sp.play(butref, 1, 1, 0, 0,1);}}
	}
	
	
	@SuppressWarnings("deprecation")
	private void isEnd(){
		// rnd reaches 3 from Next in round two or from onChronometerTick.
		if(rnd==3){
			ch.stop();
			// The base was shifted forward in onResume, so paused time is left out. For example,
			// 12 s of play, a pause, then 5 s more gives 17000.
			rt=SystemClock.elapsedRealtime()-ch.getBase();
			clock.setLooping(false);
			clock.stop();
			int sc=0;
			for(int i:TempSc)sc+=i;
			// Score receives {time in ms, hits} as a long array under "key".
			long[] score={rt,sc};
			Bundle b=new Bundle();
			b.putLongArray("key", score);
			Intent ss=new Intent(this,Score.class);
			ss.putExtras(b);
			finish();
			startActivity(ss);
		}
	}
	private void repeat(){
		// Restarting with the same intent gives a fresh instance, which draws a new board in rand.
		Intent in=getIntent();
		finish();
		startActivity(in);
	}
	//ANDROID SYSTEM
	@SuppressWarnings("deprecation")
	@Override
    protected void onResume() {
    super.onResume();
    wl.acquire();
    // Setting the base elm ms in the past makes the display continue from the saved time.
    ch.setBase(SystemClock.elapsedRealtime()-elm);
    ch.start();
    clock.setLooping(true);
    clock.start();
    }
	@SuppressWarnings("deprecation")
	@Override
    protected void onPause() {
    super.onPause();
    wl.release();
    // elm must be read before stop so the next onResume can restore it.
    elm=SystemClock.elapsedRealtime()-ch.getBase();
    ch.stop();
    clock.setLooping(false);
    clock.pause();
    // When the screen is finishing the clock is stopped here, and onDestroy later releases it.
    if(isFinishing()){clock.stop();}
    }
	@Override
    protected void onDestroy() {
    super.onDestroy();
    clock.release();
    sp.release();
    }
	
	
	private void calc(){
        Button b1;
        // Any bc other than 1-3 selects bc4. calc runs only in state 2, after bc has been set.
        if(bc==1)b1=bc1;else if(bc==2)b1=bc2;else if(bc==3)b1=bc3;else b1=bc4;
        Button b2;
        if(bb==1)b2=bb1;else if(bb==2)b2=bb2;else if(bb==3)b2=bb3;else b2=bb4;
	    csl1=b1.getTextColors();
	    color1=csl1.getDefaultColor();
	    // Example for round two: a top button coloured blue and a bottom word BLUE (bCl 2) give
	    // RITE.
	    switch(rnd){
	    case 1:
	    csl2=b2.getTextColors();color2=csl2.getDefaultColor();
	    // The chosen bottom button's word is replaced by RITE or RONG until randini repaints the
	    // board on Next.
	    if(color1==color2){b2.setText("RITE");upt1();}else{b2.setText("RONG");}break;
	    
	    case 2:
	    if(bCl==1){color2=Color.RED;}else if(bCl==2){color2=Color.BLUE;}else if(bCl==3){color2=Color.GREEN;}else{color2=Color.YELLOW;}
        if(color1==color2){b2.setText("RITE");upt2();}else{b2.setText("RONG");};break;
	    }
		
	}	
		/**
		 * Records a round-two hit for button bb in slots 0-3. upt1 uses slots 4-7 for round one.
		 */
		private void upt2(){
		switch(bb){
		case 1:TempSc[0]=1;break;
		case 2:TempSc[1]=1;break;
		case 3:TempSc[2]=1;break;
		case 4:TempSc[3]=1;break;
		}
	}
	private void upt1(){
		switch(bb){
		case 1:TempSc[4]=1;break;
		case 2:TempSc[5]=1;break;
		case 3:TempSc[6]=1;break;
		case 4:TempSc[7]=1;break;
		}
	}
	//Time
	@SuppressWarnings("deprecation")
	@Override
	public void onChronometerTick(Chronometer chronometer) {
		// Chronometer text defaults to MM:SS, so this fires at 30 seconds and forces the game to
		// end.
		if ("00:30".equals(chronometer.getText())){rnd=3;isEnd();}		
		
	}
   
}
