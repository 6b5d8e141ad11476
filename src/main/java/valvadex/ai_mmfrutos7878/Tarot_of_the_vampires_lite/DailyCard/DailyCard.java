/*
 * Shows the daily card pick screen: tapping a card hides it and, on the first tap only, opens
 * DailyCard_next after a short delay. It shares the background player MainMenu.mp with the menu.
 * It resumes the player in onStart and pauses it in onStop, unless keepMusic marks an in-app exit.
 */
package valvadex.ai_mmfrutos7878.Tarot_of_the_vampires_lite.DailyCard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import valvadex.ai_mmfrutos7878.Tarot_of_the_vampires_lite.MainMenu;
import valvadex.ai_mmfrutos7878.Tarot_of_the_vampires_lite.R;

public class DailyCard extends AppCompatActivity {
    /**
     * Counts card taps; only the value 1 starts the switch, so later taps during the 100 ms wait
     * just hide their views.
     */
    int count = 0;
    // 1 while leaving for another screen, so the music is not paused
    int keepMusic = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_daily_card);
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Back and select set keepMusic to 1 first, so only leaving the app, such as going home or
        // to another app, reaches the pause.
        if (keepMusic == 0) {
            if(MainMenu.mp != null) {
                MainMenu.mp.pause();
            }
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        // The player is null when the user turned sound off in the menu, so nothing restarts.
        if(MainMenu.mp != null) {
            MainMenu.mp.start();
        }
    }
    public void back(View view) {
        keepMusic = 1;
        finish();
    }

    public void select(final View view) {
        count++;
        view.setVisibility(View.GONE);
        if (count == 1) {
            keepMusic = 1;
            // Sets keepMusic to 1 before finishing, so the resulting onStop does not pause the music. The
            // switch happens after 100 ms.
            new Handler().postDelayed(new Runnable(){
                @Override
                public void run() {
                    DailyCard.this.finish();
                    startActivity(new Intent(DailyCard.this, DailyCard_next.class));
                }
            }, 100);
        }
    }
    @Override
    public void onBackPressed() {
        keepMusic = 1;
        finish();
    }
}
