/*
 * Runs a color-word test: two rows of four labels and two rows of four buttons each show a color
 * name drawn in a different color, and each button is judged on its first press only. onCreate
 * draws two shuffles of 1..4, randt for the labels and randb for the buttons, uses each shuffle
 * for both the words and the text colors, then starts the chronometer. onClick sends the first
 * press of b1..b4 to res and of b5..b8 to resm. Each of those compares the pressed button with the
 * next label in order, tracked by its own step counter, and set writes the verdict onto the
 * button.
 */
package reaction.time.project.gen;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.TextView;

public class TestRT extends Activity implements View.OnClickListener {
    Chronometer ch;
    TextView c1, c2, c3, c4, c5, c6, c7, c8, ReTime, choice, score;
    Button replay, bone, btwo, bthree, bfour, bmone, bmtwo, bmthree, bmfour;
    SoundPool sp;
    /**
     * After onCreate, randt is a shuffle of 1..4 (1 RED, 2 BLUE, 3 GREEN, 4 YELLOW) for the label
     * rows; randt[i] is the word of label i+1 and the color of the label after it, wrapping so
     * that randt[3] colors the first label.
     */
    int[] randt = new int[4];
    /**
     * The same kind of shuffle for the buttons: randb[0..3] are the words of the first to fourth
     * button in a row, while their colors come from randb[1], randb[3], randb[0] and randb[2].
     */
    int[] randb = new int[4];
    /**
     * clk and clk1 hold the next step, 1..4, for res and resm; each becomes 5 after the fourth
     * answer. butclk holds the sound id from SoundPool.load, and the play checks treat 0 as no
     * sound.
     */
    int bt2 = 0, clk = 1, clk1 = 1, bt1, butclk = 0;
    /**
     * but[0..7] records which of b1..b8 has already been answered, so a button is judged only on
     * its first press.
     */
    boolean but[] = new boolean[8];

    @Override
    protected void onCreate(Bundle savedInstanceState) {

	// Fullscreen without a title bar
	this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
	super.onCreate(savedInstanceState);

	// The window features above are requested first because Android requires them before
	// setContentView.
	setContentView(R.layout.testrt);

	// Initializing the variables with the views to represent them
	Typeface ft = Typeface.createFromAsset(getAssets(), "chalk.ttf");
	// A pool of up to 20 simultaneous streams on the music stream; the last argument is the
	// sample-rate quality, left at 0.
	sp = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);


	    // The click sound used by res and resm; the returned id is kept for play.
	    butclk = sp.load(this, R.raw.clk, 1);
	



	// b1..b4 (bone..bfour) are judged by the word they show, through res; b5..b8 (bmone..bmfour)
	// are judged by the color they are drawn in, through resm.
	bone = (Button) findViewById(R.id.b1);
	btwo = (Button) findViewById(R.id.b2);
	bthree = (Button) findViewById(R.id.b3);
	bfour = (Button) findViewById(R.id.b4);
	bmone = (Button) findViewById(R.id.b5);
	bmtwo = (Button) findViewById(R.id.b6);
	bmthree = (Button) findViewById(R.id.b7);
	bmfour = (Button) findViewById(R.id.b8);

	// Every button shares this activity as its listener, and onClick tells them apart by view id.
	bone.setOnClickListener(this);
	btwo.setOnClickListener(this);
	bthree.setOnClickListener(this);
	bfour.setOnClickListener(this);
	bmone.setOnClickListener(this);
	bmtwo.setOnClickListener(this);
	bmthree.setOnClickListener(this);
	bmfour.setOnClickListener(this);

	ch = (Chronometer) findViewById(R.id.chrono);
	// c1..c4 form the first label row and c5..c8 the second; both rows receive the same words and
	// colors.
	c1 = (TextView) findViewById(R.id.tvG1);
	c2 = (TextView) findViewById(R.id.tvG2);
	c3 = (TextView) findViewById(R.id.tvG3);
	c4 = (TextView) findViewById(R.id.tvG4);
	c5 = (TextView) findViewById(R.id.tvMA1);
	c6 = (TextView) findViewById(R.id.tvMA2);
	c7 = (TextView) findViewById(R.id.tvMA3);
	c8 = (TextView) findViewById(R.id.tvMA4);

	c1.setTypeface(ft);
	c2.setTypeface(ft);
	c3.setTypeface(ft);
	c4.setTypeface(ft);
	c5.setTypeface(ft);
	c6.setTypeface(ft);
	c7.setTypeface(ft);
	c8.setTypeface(ft);
	bone.setTypeface(ft);
	btwo.setTypeface(ft);
	bthree.setTypeface(ft);
	bfour.setTypeface(ft);
	bmone.setTypeface(ft);
	bmtwo.setTypeface(ft);
	bmthree.setTypeface(ft);
	bmfour.setTypeface(ft);

	// MAX bounds both the loop and the draw: each draw gives 0..MAX, that is 0..3.
	int MAX = 3;
	// Insuring no button value is repeated
	for (int i = 0; i <= MAX; i++) {
	    // Slots 1..3 start equal to slot 0, so each while loop draws its entry afresh until it
	    // differs from the earlier ones. Each pass therefore ends with a shuffle of 0..3. Every
	    // loop always has at least one free value left, so none of them spins forever.
	    randb[0] = (int) (Math.random() * (MAX + 1));
	    randb[1] = randb[2] = randb[3] = randb[0];
	    while (randb[1] == randb[0]) {
		randb[1] = (int) (Math.random() * (MAX + 1));
	    }
	    while (randb[2] == randb[0] || randb[2] == randb[1]) {
		randb[2] = (int) (Math.random() * (MAX + 1));
	    }
	    while (randb[3] == randb[0] || randb[3] == randb[1]
		    || randb[3] == randb[2]) {
		randb[3] = (int) (Math.random() * (MAX + 1));
	    }
	    // Insuring no multiple value is repeated
	    randt[0] = (int) (Math.random() * (MAX + 1));
	    randt[1] = randt[2] = randt[3] = randt[0];
	    while (randt[1] == randt[0]) {
		randt[1] = (int) (Math.random() * (MAX + 1));
	    }
	    while (randt[2] == randt[0] || randt[2] == randt[1]) {
		randt[2] = (int) (Math.random() * (MAX + 1));
	    }
	    while (randt[3] == randt[0] || randt[3] == randt[1]
		    || randt[3] == randt[2]) {
		randt[3] = (int) (Math.random() * (MAX + 1));
	    }
	}

	// Only the shuffle from the last of the four loop passes reaches this point, since each pass
	// overwrites all eight entries. Adding one shifts 0..3 to 1..4 to match the case labels, e.g.
	// randt {1,3,0,2} becomes {2,4,1,3}.
	randb[0] = randb[0] + 1;
	randb[1] = randb[1] + 1;
	randb[2] = randb[2] + 1;
	randb[3] = randb[3] + 1;
	randt[0] = randt[0] + 1;
	randt[1] = randt[1] + 1;
	randt[2] = randt[2] + 1;
	randt[3] = randt[3] + 1;


	// Generating texts then assigning values accordingly. As much as how
	// many buttons because we use random values
	// to make the color value accordingly
	switch (randt[0]) {
	// Each randt switch names label i+1 after randt[i] and colors the next label with it, in both
	// rows. With randt {2,4,1,3}: c1 says BLUE, c2 YELLOW, c3 RED and c4 GREEN, while c2 is blue,
	// c3 yellow, c4 red and c1 green. Because randt has no repeats, no label is drawn in the color
	// it names.
	case 1:
	    c1.setText("RED");
	    c2.setTextColor(Color.RED);
	    c5.setText("RED");
	    c6.setTextColor(Color.RED);
	    break;
	case 2:
	    c1.setText("BLUE");
	    c2.setTextColor(Color.BLUE);
	    c5.setText("BLUE");
	    c6.setTextColor(Color.BLUE);
	    break;
	case 3:
	    c1.setText("GREEN");
	    c2.setTextColor(Color.GREEN);
	    c5.setText("GREEN");
	    c6.setTextColor(Color.GREEN);
	    break;
	case 4:
	    c1.setText("YELLOW");
	    c2.setTextColor(Color.YELLOW);
	    c5.setText("YELLOW");
	    c6.setTextColor(Color.YELLOW);
	    break;
	}
	switch (randt[1]) {
	case 1:
	    c2.setText("RED");
	    c3.setTextColor(Color.RED);
	    c6.setText("RED");
	    c7.setTextColor(Color.RED);

	    break;
	case 2:
	    c2.setText("BLUE");
	    c3.setTextColor(Color.BLUE);
	    c6.setText("BLUE");
	    c7.setTextColor(Color.BLUE);

	    break;
	case 3:
	    c2.setText("GREEN");
	    c3.setTextColor(Color.GREEN);
	    c6.setText("GREEN");
	    c7.setTextColor(Color.GREEN);
	    break;
	case 4:
	    c2.setText("YELLOW");
	    c3.setTextColor(Color.YELLOW);
	    c6.setText("YELLOW");
	    c7.setTextColor(Color.YELLOW);

	    break;
	}
	switch (randt[2]) {
	case 1:
	    c3.setText("RED");
	    c4.setTextColor(Color.RED);
	    c7.setText("RED");
	    c8.setTextColor(Color.RED);

	    break;
	case 2:
	    c3.setText("BLUE");
	    c4.setTextColor(Color.BLUE);
	    c7.setText("BLUE");
	    c8.setTextColor(Color.BLUE);

	    break;
	case 3:
	    c3.setText("GREEN");
	    c4.setTextColor(Color.GREEN);
	    c7.setText("GREEN");
	    c8.setTextColor(Color.GREEN);

	    break;
	case 4:
	    c3.setText("YELLOW");
	    c4.setTextColor(Color.YELLOW);
	    c7.setText("YELLOW");
	    c8.setTextColor(Color.YELLOW);

	    break;
	}
	// randt[3] closes the ring: it names the fourth label of each row and colors the first.
	switch (randt[3]) {
	case 1:
	    c4.setText("RED");
	    c1.setTextColor(Color.RED);
	    c8.setText("RED");
	    c5.setTextColor(Color.RED);

	    break;
	case 2:
	    c4.setText("BLUE");
	    c1.setTextColor(Color.BLUE);
	    c8.setText("BLUE");
	    c5.setTextColor(Color.BLUE);

	    break;
	case 3:
	    c4.setText("GREEN");
	    c1.setTextColor(Color.GREEN);
	    c8.setText("GREEN");
	    c5.setTextColor(Color.GREEN);

	    break;
	case 4:
	    c4.setText("YELLOW");
	    c1.setTextColor(Color.YELLOW);
	    c8.setText("YELLOW");
	    c5.setTextColor(Color.YELLOW);

	    break;
	}

	// For buttons the color is offset differently: bone's word colors bthree, btwo's colors bone,
	// bthree's colors bfour and bfour's colors btwo. With randb {1,2,3,4}, bone says RED in blue,
	// btwo BLUE in yellow, bthree GREEN in red and bfour YELLOW in green. No button shows its own
	// color, because each button's color index differs from its word index.
	switch (randb[0]) {
	case 1:
	    bone.setText("RED");
	    bthree.setTextColor(Color.RED);
	    bmone.setText("RED");
	    bmthree.setTextColor(Color.RED);

	    break;
	case 2:
	    bone.setText("BLUE");
	    bthree.setTextColor(Color.BLUE);
	    bmone.setText("BLUE");
	    bmthree.setTextColor(Color.BLUE);

	    break;
	case 3:
	    bone.setText("GREEN");
	    bthree.setTextColor(Color.GREEN);
	    bmone.setText("GREEN");
	    bmthree.setTextColor(Color.GREEN);

	    break;
	case 4:
	    bone.setText("YELLOW");
	    bthree.setTextColor(Color.YELLOW);
	    bmone.setText("YELLOW");
	    bmthree.setTextColor(Color.YELLOW);

	    break;
	}
	switch (randb[1]) {
	case 1:
	    btwo.setText("RED");
	    bone.setTextColor(Color.RED);
	    bmtwo.setText("RED");
	    bmone.setTextColor(Color.RED);

	    break;
	case 2:
	    btwo.setText("BLUE");
	    bone.setTextColor(Color.BLUE);
	    bmtwo.setText("BLUE");
	    bmone.setTextColor(Color.BLUE);

	    break;
	case 3:
	    btwo.setText("GREEN");
	    bone.setTextColor(Color.GREEN);
	    bmtwo.setText("GREEN");
	    bmone.setTextColor(Color.GREEN);

	    break;
	case 4:
	    btwo.setText("YELLOW");
	    bone.setTextColor(Color.YELLOW);
	    bmtwo.setText("YELLOW");
	    bmone.setTextColor(Color.YELLOW);

	    break;
	}
	switch (randb[2]) {
	case 1:
	    bthree.setText("RED");
	    bfour.setTextColor(Color.RED);
	    bmthree.setText("RED");
	    bmfour.setTextColor(Color.RED);

	    break;
	case 2:
	    bthree.setText("BLUE");
	    bfour.setTextColor(Color.BLUE);
	    bmthree.setText("BLUE");
	    bmfour.setTextColor(Color.BLUE);

	    break;
	case 3:
	    bthree.setText("GREEN");
	    bfour.setTextColor(Color.GREEN);
	    bmthree.setText("GREEN");
	    bmfour.setTextColor(Color.GREEN);

	    break;
	case 4:
	    bthree.setText("YELLOW");
	    bfour.setTextColor(Color.YELLOW);
	    bmthree.setText("YELLOW");
	    bmfour.setTextColor(Color.YELLOW);

	    break;
	}
	switch (randb[3]) {
	case 1:
	    bfour.setText("RED");
	    btwo.setTextColor(Color.RED);
	    bmfour.setText("RED");
	    bmtwo.setTextColor(Color.RED);

	    break;
	case 2:
	    bfour.setText("BLUE");
	    btwo.setTextColor(Color.BLUE);
	    bmfour.setText("BLUE");
	    bmtwo.setTextColor(Color.BLUE);

	    break;
	case 3:
	    bfour.setText("GREEN");
	    btwo.setTextColor(Color.GREEN);
	    bmfour.setText("GREEN");
	    bmtwo.setTextColor(Color.GREEN);

	    break;
	case 4:
	    bfour.setText("YELLOW");
	    btwo.setTextColor(Color.YELLOW);
	    bmfour.setText("YELLOW");
	    bmtwo.setTextColor(Color.YELLOW);

	    break;
	}
	// The chronometer starts only once every label and button has its word and color.
	ch.start();

    }

    /**
     * Each case judges its button only while its but flag is unset, then sets the flag. A repeated
     * press therefore does nothing, not even the click sound.
     */
    @Override
    public void onClick(View v) {
	switch (v.getId()) {
	case R.id.b1:
	    if (!but[0]) {
		res(bone);
	    }
	    but[0] = true;
	    break;
	case R.id.b2:
	    if (!but[1]) {
		res(btwo);
	    }
	    but[1] = true;
	    break;
	case R.id.b3:
	    if (!but[2]) {
		res(bthree);
	    }
	    but[2] = true;
	    break;
	case R.id.b4:
	    if (!but[3]) {
		res(bfour);
	    }
	    but[3] = true;
	    break;
	case R.id.b5:
	    if (!but[4]) {
		resm(bmone);
	    }
	    but[4] = true;
	    break;
	case R.id.b6:
	    if (!but[5]) {
		resm(bmtwo);
	    }
	    but[5] = true;
	    break;
	case R.id.b7:
	    if (!but[6]) {
		resm(bmthree);
	    }
	    but[6] = true;
	    break;

	case R.id.b8:
	    if (!but[7]) {
		resm(bmfour);
	    }
	    but[7] = true;
	    break;

	}

    }

    // Resolving for muliple answers
    private void resm(Button b) {

	// Playing the click sound if it was loaded
	if (butclk != 0) {
	    sp.play(butclk, 1, 1, 0, 0, 1);
	}

	// In resm, ck becomes true only when the pressed button's color equals the color of the
	// second-row label at step clk1. Buttons are compared by their color index: bmone randb[1],
	// bmtwo randb[3], bmthree randb[0], bmfour randb[2].
	boolean ck = false;
	// Step 1 reads randt[3], the color of c5, and steps 2..4 read randt[0..2], the colors of
	// c6..c8. With randt {2,4,1,3} and randb {1,2,3,4}, a first press of bmfour compares 3 with
	// randb[2]=3 and gets RITE, because c5 is green and bmfour is drawn in green.
	switch (clk1) {
	case 1:
	    if (b == bmone) {
		if (randt[3] == randb[1]) {
		    ck = true;
		}
	    } else if (b == bmtwo) {
		if (randt[3] == randb[3]) {
		    ck = true;
		}
	    } else if (b == bmthree) {
		if (randt[3] == randb[0]) {
		    ck = true;
		}
	    } else if (b == bmfour) {
		if (randt[3] == randb[2]) {
		    ck = true;
		}
	    }
	    // clk1 advances before set here, while res advances clk after set. Both happen before the
	    // next click is handled, so the order does not change any verdict.
	    clk1 = 2;
	    set(ck, b);
	    break;
	case 2:
	    if (b == bmone) {
		if (randt[0] == randb[1]) {
		    ck = true;
		}
	    } else if (b == bmtwo) {
		if (randt[0] == randb[3]) {
		    ck = true;
		}
	    } else if (b == bmthree) {
		if (randt[0] == randb[0]) {
		    ck = true;
		}
	    } else if (b == bmfour) {
		if (randt[0] == randb[2]) {
		    ck = true;
		}
	    }
	    clk1 = 3;
	    set(ck, b);
	    break;
	case 3:
	    if (b == bmone) {
		if (randt[1] == randb[1]) {
		    ck = true;
		}
	    } else if (b == bmtwo) {
		if (randt[1] == randb[3]) {
		    ck = true;
		}
	    } else if (b == bmthree) {
		if (randt[1] == randb[0]) {
		    ck = true;
		}
	    } else if (b == bmfour) {
		if (randt[1] == randb[2]) {
		    ck = true;
		}
	    }
	    clk1 = 4;
	    set(ck, b);
	    break;
	case 4:
	    if (b == bmone) {
		if (randt[2] == randb[1]) {
		    ck = true;
		}
	    } else if (b == bmtwo) {
		if (randt[2] == randb[3]) {
		    ck = true;
		}
	    } else if (b == bmthree) {
		if (randt[2] == randb[0]) {
		    ck = true;
		}
	    } else if (b == bmfour) {
		if (randt[2] == randb[2]) {
		    ck = true;
		}
	    }
	    clk1 = 5;
	    set(ck, b);
	    break;
	}

    }

    // Resolving for all single number input
    private void res(Button b) {

	// Playing the click sound if it was loaded
	if (butclk != 0) {
	    sp.play(butclk, 1, 1, 0, 0, 1);
	}

	// In res, ck becomes true only when the pressed button's word equals the color of the
	// first-row label at step clk: step 1 reads randt[3] (c1's color) and steps 2..4 read
	// randt[0..2] (c2..c4). Buttons are compared by their word index, bone randb[0] through bfour
	// randb[3].
	boolean ck = false;
	switch (clk) {
	case 1:
	    // With randt {2,4,1,3} and randb {1,2,3,4}, a first press of bthree compares randt[3]=3
	    // with randb[2]=3 and is marked RITE, since c1 is drawn in green and bthree says GREEN.
	    if (b == bone) {
		if (randt[3] == randb[0]) {
		    ck = true;
		}
	    } else if (b == btwo) {
		if (randt[3] == randb[1]) {
		    ck = true;
		}
	    } else if (b == bthree) {
		if (randt[3] == randb[2]) {
		    ck = true;
		}
	    } else if (b == bfour) {
		if (randt[3] == randb[3]) {
		    ck = true;
		}
	    }
	    set(ck, b);
	    // Moving to the next step means the next press, whichever button it is, is judged against
	    // the next label in the row.
	    clk = 2;
	    break;
	case 2:
	    if (b == bone) {
		if (randt[0] == randb[0]) {
		    ck = true;
		}
	    } else if (b == btwo) {
		if (randt[0] == randb[1]) {
		    ck = true;
		}
	    } else if (b == bthree) {
		if (randt[0] == randb[2]) {
		    ck = true;
		}
	    } else if (b == bfour) {
		if (randt[0] == randb[3]) {
		    ck = true;
		}
	    }
	    set(ck, b);
	    clk = 3;
	    break;
	case 3:
	    if (b == bone) {
		if (randt[1] == randb[0]) {
		    ck = true;
		}
	    } else if (b == btwo) {
		if (randt[1] == randb[1]) {
		    ck = true;
		}
	    } else if (b == bthree) {
		if (randt[1] == randb[2]) {
		    ck = true;
		}
	    } else if (b == bfour) {
		if (randt[1] == randb[3]) {
		    ck = true;
		}
	    }
	    set(ck, b);
	    clk = 4;
	    break;
	case 4:
	    if (b == bone) {
		if (randt[2] == randb[0]) {
		    ck = true;
		}
	    } else if (b == btwo) {
		if (randt[2] == randb[1]) {
		    ck = true;
		}
	    } else if (b == bthree) {
		if (randt[2] == randb[2]) {
		    ck = true;
		}
	    } else if (b == bfour) {
		if (randt[2] == randb[3]) {
		    ck = true;
		}
	    }
	    set(ck, b);
	    clk = 5;
	    break;
	}
    }

    // Setting the text of the pressed button
    public void set(boolean ck, Button b) {
	// The verdict replaces the button's word, so the color name it showed is gone after the
	// answer.
	if (ck) {
	    b.setText("RITE");
	} else {
	    b.setText("RONG");
	}

    }

    @Override
    protected void onDestroy() {
	super.onDestroy();
	// Frees the pool created in onCreate once the activity is destroyed.
	sp.release();
    }

}
