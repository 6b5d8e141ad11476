package valvadex.ai_mmfrutos7878.Tarot_of_the_vampires_lite.MyLife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import valvadex.ai_mmfrutos7878.Tarot_of_the_vampires_lite.MainMenu;
import valvadex.ai_mmfrutos7878.Tarot_of_the_vampires_lite.R;

/**
 * Screen where three cards are picked; after the third pick it closes and opens MyLife_next.
 */
public class MyLife extends Activity {

    /**
     * Number of cards picked so far. Each picked card is hidden, so one view counts only once.
     */
    int count=0;
    //set when leaving the screen on purpose so the music is not paused
    int keepMusic=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_my_life);

    }

    @Override
    protected void onStop() {
        super.onStop();
        //checks music
        if(keepMusic==0&&MainMenu.mp!=null){
            MainMenu.mp.pause();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        //checks music
        if(MainMenu.mp!=null){
            MainMenu.mp.start();
        }
    }

    @Override
    public void onBackPressed() {
        keepMusic=1;
        finish();
    }

    public void back(View view) {
        keepMusic=1;
        finish();
    }

    public void select(View view) {
        count++;
        view.setVisibility(View.GONE);
        // keepMusic is set before finish so onStop leaves the menu music playing. The 100 ms delay lets
        // the third card disappear before the screen changes.
        if(count==3){
            keepMusic=1;
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    finish();
                    startActivity(new Intent(MyLife.this,MyLife_next.class));
                }
            }, 100);
        }
    }
}
