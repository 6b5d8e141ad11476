package valvadex.ai_mmfrutos7878.Tarot_of_the_vampires_lite.Tarot3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import valvadex.ai_mmfrutos7878.Tarot_of_the_vampires_lite.MainMenu;
import valvadex.ai_mmfrutos7878.Tarot_of_the_vampires_lite.R;

/**
 * Picking screen for the three-card reading. The third pick opens Tarot3_next.
 */
public class Tarot3 extends Activity {

    //counts how many cards has been selected
    int count = 0;
    //set when leaving the screen on purpose so the music is not paused
    int keepMusic = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_tarot3);
    }

    @Override
    protected void onStop() {
        super.onStop();
        //checks music
        if (keepMusic == 0 && MainMenu.mp != null) {
            MainMenu.mp.pause();
        }
    }

    /**
     * Starts the shared music on every return, including after onStop paused it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        //checks music
        if (MainMenu.mp != null) {
            MainMenu.mp.start();
        }
    }

    public void select(View view) {
        count++;
        view.setVisibility(View.GONE);
        // keepMusic is set before finish so onStop leaves the menu music playing. The 100 ms delay lets
        // the third card disappear before the screen changes.
        if (count == 3) {
            keepMusic = 1;
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    finish();
                    startActivity(new Intent(Tarot3.this, Tarot3_next.class));
                }
            }, 100);
        }
    }

    public void back(View view) {
        keepMusic = 1;
        finish();
    }

    @Override
    public void onBackPressed() {
        keepMusic = 1;
        finish();
    }
}
