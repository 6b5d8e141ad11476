/*
 * Runs the main menu: it owns the background music player that all screens share through the
 * static mp, and lets the user toggle it. It also opens the four reading screens and two external
 * pages, and confirms exit with a dialog. The other screens read MainMenu.mp and skip music calls
 * when it is null, so null means sound is off. Each in-app launch sets keepMusic to 1 before
 * startActivity so the following onStop leaves the music playing, and onResume sets it back to 0.
 * Screen views go through the Tracker from AnalyticsApplication.
 */
package valvadex.ai_mmfrutos7878.Tarot_of_the_vampires_lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import valvadex.ai_mmfrutos7878.Tarot_of_the_vampires_lite.DailyCard.DailyCard;
import valvadex.ai_mmfrutos7878.Tarot_of_the_vampires_lite.MyLife.MyLife;
import valvadex.ai_mmfrutos7878.Tarot_of_the_vampires_lite.Tarot3.Tarot3;
import valvadex.ai_mmfrutos7878.Tarot_of_the_vampires_lite.TheCelticCross.TheCelticCross;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class MainMenu extends Activity implements View.OnTouchListener{
    /**
     * While this is 0, each onCreate builds a fresh looping player; setCount is the only way this
     * class changes it.
     */
    public static int count=0;
    /**
     * Shared player; DailyCard and DailyCard_next test it for null before each use.
     */
    public static MediaPlayer mp;
    /**
     * Set to 1 while sound is off; each new instance starts at 0 and rebuilds it in onCreate from
     * mp being null.
     */
    int soundOff = 0;
    int keepMusic = 0;
    Button exit, sound, fb;
    Drawable layer;
    private InterstitialAd interstitialAd;
    private AdView banner;
    private Tracker mTracker;

    public static void setMp(MediaPlayer mydata) {
        MainMenu.mp = mydata;
    }

    public static void setCount(int count) {
        MainMenu.count = count;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main_menu);
        // The cast holds only if the app runs with AnalyticsApplication as its Application class.
        AnalyticsApplication application = (AnalyticsApplication) getApplication();
        mTracker = application.getDefaultTracker();

        fb = findViewById(R.id.facebook);
        exit = findViewById(R.id.btn_exit);
        sound = findViewById(R.id.btn_sound);
        // These touch listeners only dim the buttons; onTouch returns false, so the touch still
        // reaches normal click handling.
        fb.setOnTouchListener(this);
        exit.setOnTouchListener(this);
        sound.setOnTouchListener(this);

        banner = findViewById(R.id.banner);
        final AdRequest adRequest = new AdRequest.Builder().build();
        banner.loadAd(adRequest);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }
        });
        interstitialAd.loadAd(adRequest);

        // música de fondo
        if (MainMenu.count == 0) //si se inicia el juego
        {
            MainMenu.mp = MediaPlayer.create(this, R.raw.music); //crea la música y la almacena en variable estática mp
            MainMenu.mp.setLooping(true); //música en bucle

        }
        // A null player here, for example after sound was switched off and the menu was recreated,
        // shows the off icon and sets soundOff so the next toggle creates a player.
        if (MainMenu.mp == null) {
            sound.setBackgroundResource(R.drawable.off2);
            soundOff = 1;
        }
        if (MainMenu.mp != null) {
            // Resumes a paused player from where it stopped.
            if(!MainMenu.mp.isPlaying()) {
                MainMenu.mp.start();
            }
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pause only when the menu is left for something outside the app. After an in-app screen
        // switch, keepMusic is 1 and the music keeps playing.
        if (keepMusic == 0) {
            if(MainMenu.mp != null) {
                MainMenu.mp.pause();
            }
        }
    }

    @Override
    protected void onResume() {
        // Each resume logs a Main Menu screen view, including returns from sub-screens.
        mTracker.setScreenName("Main Menu");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        // Cleared on every resume so that, after a return from a sub-screen, leaving the app from
        // the menu pauses the music again.
        keepMusic = 0;
        if (MainMenu.mp != null) {
           if (MainMenu.mp.isPlaying() == false) {
            MainMenu.mp.start();
            }
        }

        super.onResume();
    }

    // activar desactivar audio
    public void sound(View view) {
        // Turning off pauses, releases and clears the player, so every null check skips it; a
        // released player cannot be restarted, which is why turning on creates a new one.
        if (soundOff == 0) {
            if (MainMenu.mp != null) { //si hay una música de fondo
                MainMenu.mp.pause(); //para
                MainMenu.mp.release();
            }
            MainMenu.setMp(null); //establece que no hay música
            sound.setBackgroundResource(R.drawable.off2); //cambia el icono del botón
            soundOff = 1; //cambio de estado
        } else if (soundOff == 1) {
            // Turning on builds a new looping player and starts it at once.
            MainMenu.setMp(MediaPlayer.create(this, R.raw.music)); //crea la música
            MainMenu.mp.setLooping(true); //bucle infinito
            MainMenu.mp.start(); //inicia
            sound.setBackgroundResource(R.drawable.on2); //cambia icono
            soundOff = 0; //cambia estado
        }
    }

    //cargar la siguiente pantalla previo click
    public void Tarot3(View view) {
        mTracker.setScreenName("Tarot 3");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        // Set before startActivity so the onStop that the new screen triggers keeps the music
        // going; MyLife, DailyCard and TheCelticCross repeat the same pattern.
        keepMusic = 1;
        startActivity(new Intent(this, Tarot3.class));
    }

    public void MyLife(View view) {
        mTracker.setScreenName("My Life");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        keepMusic = 1;
        startActivity(new Intent(this, MyLife.class));
    }
    public void DailyCard(View view) {
        mTracker.setScreenName("Daily Card");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        keepMusic = 1;
        startActivity(new Intent(this, DailyCard.class));
    }

    public void TheCelticCross(View view) {
        mTracker.setScreenName("The Celtic Cross");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        keepMusic = 1;
        startActivity(new Intent(this, TheCelticCross.class));
    }

    /**
     * keepMusic stays 0 here, so going to the browser or store counts as leaving the app and onStop pauses
     * the music.
     */
    public void FullVersion(View view) {
        mTracker.setScreenName("Full Version");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.tarotfull")));
    }

    public void Facebook(View view) {
        mTracker.setScreenName("Facebook");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        // As in FullVersion, keepMusic stays 0, so the music pauses once the external page opens.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/ExampleSoftwarePage")));
    }

    //salida del juego previo mensaje de confirmación
    @Override
    public void onBackPressed() {
        // The interstitial, if loaded, is shown first; the dialog is built whether or not an ad
        // appears.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        // Strings are looked up by name at run time; a missing name gives id 0, and getString
        // throws.
        String exit =  getResources().getString(getResources().getIdentifier("exit", "string", getPackageName()));
        String yes =  getResources().getString(getResources().getIdentifier("yes", "string", getPackageName()));
        String no =  getResources().getString(getResources().getIdentifier("no", "string", getPackageName()));
        // The dialog can't be cancelled, so the user must pick yes or no; no has a null listener
        // and only dismisses it.
        new AlertDialog.Builder(this)
                .setMessage(exit)
                .setCancelable(false)
                .setPositiveButton(yes,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                MainMenu.this.finish();
                                // System.exit(0) ends the whole process after finish, and the
                                // shared player goes with it.
                                System.exit(0);
                            }
                        })
                .setNegativeButton(no, null).show();
    }

    //salida del juego previo mensaje de confirmación
    public void exit(View view) {
        // Runs the same ad and confirmation flow as onBackPressed, for the on-screen exit button;
        // a change to one must be repeated in the other.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        String exit =  getResources().getString(getResources().getIdentifier("exit", "string", getPackageName()));
        String yes =  getResources().getString(getResources().getIdentifier("yes", "string", getPackageName()));
        String no =  getResources().getString(getResources().getIdentifier("no", "string", getPackageName()));
        new AlertDialog.Builder(this)
                .setMessage(exit)
                .setCancelable(false)
                .setPositiveButton(yes,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                MainMenu.this.finish();
                                System.exit(0);
                            }
                        })
                .setNegativeButton(no, null).show();
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.facebook:
                // Each of the three buttons dims to 30% opacity on press and returns to full
                // opacity on release; other actions leave the alpha as it is.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    fb.setAlpha(0.3f);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    fb.setAlpha(1);
                }
                break;
            case R.id.btn_exit:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    exit.setAlpha(0.3f);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    exit.setAlpha(1);
                }
                break;
            case R.id.btn_sound:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    sound.setAlpha(0.3f);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    sound.setAlpha(1);
                }
                break;
            default:
                break;

        }
        return false;
    }
}
