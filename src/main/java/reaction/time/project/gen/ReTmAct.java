/*
 * Splash screen that shows a motto and today's date, then opens the menu by its action string
 * after four seconds. A background thread does the wait and checks esc, which onPause sets.
 * Leaving the splash early therefore cancels the jump to the menu, and onPause also finishes the
 * activity so it is not kept on the back stack.
 */
package reaction.time.project.gen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ReTmAct extends Activity 

{
	/**
	 * Written by onPause on the main thread and read by the timer thread.
	 */
	boolean esc=false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		    
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	           WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main);
		TextView Th=(TextView) findViewById(R.id.tvTHmain);
		TextView dt=(TextView) findViewById(R.id.tvDtMain);
		TextView wel=(TextView) findViewById(R.id.tvWel);
		Typeface nf=Typeface.createFromAsset(getAssets(), "chalk.ttf");
		Th.setTypeface(nf);
		dt.setTypeface(nf);
		wel.setTypeface(nf);
		Th.setTextColor(Color.WHITE);
		dt.setTextColor(Color.WHITE);
		wel.setTextColor(Color.WHITE);
		Th.setText("Try try till you succeed");
		Calendar c = Calendar.getInstance();
		SimpleDateFormat fo = new SimpleDateFormat("dd-MM-yyyy");
		String date = fo.format(c.getTime());
		dt.setText(date);
		
		// splash delay, then open the menu unless the screen was left meanwhile
		Thread t1=new Thread(){
			public void run(){
				try{
					sleep(4000);	
				}
				catch(InterruptedException e){
					e.printStackTrace();
				}
				finally{
				    // The finally block runs even if sleep is interrupted, so an interrupt only
				    // shortens the delay and does not skip the menu.
				    Intent i=new Intent("reaction.time.project.gen.MENU");
					if(!esc) {
						startActivity(i);
					}	
				}
			}
		};
		t1.start();
	}
	@Override
	protected void onPause() {
		super.onPause();
		esc=true;
		finish();
	}
	@Override
	protected void onResume() {
		super.onResume();
		
	}

}
