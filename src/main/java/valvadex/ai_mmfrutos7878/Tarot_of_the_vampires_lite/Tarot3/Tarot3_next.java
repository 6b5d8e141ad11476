/*
 * Lays out a three-card spread. onCreate shuffles twenty-two card names, keeps three, and loads a
 * banner and a full-screen ad from one AdRequest. The cards are turned one at a time: change1 to
 * change3 each show a card face, disable their own button and enable the next, and the last one
 * enables the interpretation button. interpretation then joins the three _tarot3 meanings into one
 * dialog. The shared MainMenu.mp music pauses and resumes with this screen.
 */
package valvadex.ai_mmfrutos7878.Tarot_of_the_vampires_lite.Tarot3;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import valvadex.ai_mmfrutos7878.Tarot_of_the_vampires_lite.MainMenu;
import valvadex.ai_mmfrutos7878.Tarot_of_the_vampires_lite.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Tarot3_next extends Activity implements View.OnTouchListener {
    /**
     * Card names such as "c3", chosen once in onCreate and used both for the face images and for
     * the interpretation text.
     */
    String cardName1;
    String cardName2;
    String cardName3;

    Button card1;
    Button card2;
    Button card3;
    /**
     * Interpretation button, enabled by change3 after the third card is turned.
     */
    Button inte;
    /**
     * Filled with "c0" to "c21"; only indexes 1, 4 and 7 are used, which gives three different
     * cards.
     */
    List<String> list = new ArrayList<>();
    private InterstitialAd interstitialAd;
    //admob controllers
    private AdView banner;

    @Override
    public void onBackPressed() {
        if (interstitialAd.isLoaded()) {
            // setCount(1) is called only when an ad is about to show.
            MainMenu.setCount(1);
            interstitialAd.show();
        }
        // Leaves the screen whether or not an ad was available.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_tarot3_next);
        card1 = findViewById(R.id.card1);
        card2 = findViewById(R.id.card2);
        card3 = findViewById(R.id.card3);
        inte = findViewById(R.id.inte);
        card1.setOnTouchListener(this);
        card2.setOnTouchListener(this);
        card3.setOnTouchListener(this);
        //admob controllers
        banner = findViewById(R.id.banner);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The same request object is reused for the interstitial below.
        banner.loadAd(adRequest);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }
        });
        interstitialAd.loadAd(adRequest);
        for (int i = 0; i <= 21; i++) {
            list.add("c" + i);
        }
        Collections.shuffle(list);
        // For example, a shuffle that puts "c3" at index 1 makes card1 show drawable c3 and use
        // string c3_tarot3.
        cardName1 = list.get(1);
        cardName2 = list.get(4);
        cardName3 = list.get(7);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (MainMenu.mp != null) {
            if (!MainMenu.mp.isPlaying()) {
                MainMenu.mp.start();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (MainMenu.mp != null) {
            // Paused on every onPause, including while the interstitial covers the screen.
            MainMenu.mp.pause();
        }
    }

    public void backToMenu(View view) {
        // Sends the on-screen back button through onBackPressed so it gets the same ad handling.
        onBackPressed();
    }


    /**
     * Each reveal plays the card sound on its own player, which is released when playback
     * completes.
     */
    public void change1(View view) {
        MediaPlayer mp = MediaPlayer.create(this, R.raw.card);
        mp.start();
        mp.setOnCompletionListener(MediaPlayer::release);
        int d = getResources().getIdentifier(cardName1, "drawable", getPackageName());
        view.setBackgroundResource(d);
        // Disabling the turned card stops a second press from replaying the sound; enabling card2
        // keeps the cards in order.
        card1.setEnabled(false);
        //enables the next card
        card2.setEnabled(true);

    }

    public void change2(View view) {
        MediaPlayer mp = MediaPlayer.create(this, R.raw.card);
        mp.start();
        mp.setOnCompletionListener(MediaPlayer::release);
        int d = getResources().getIdentifier(cardName2, "drawable", getPackageName());
        view.setBackgroundResource(d);
        // card2 locks itself and hands over to card3, the same way as change1.
        card2.setEnabled(false);
        card3.setEnabled(true);


    }

    public void change3(View view) {
        MediaPlayer mp = MediaPlayer.create(this, R.raw.card);
        mp.start();
        mp.setOnCompletionListener(MediaPlayer::release);
        int d = getResources().getIdentifier(cardName3, "drawable", getPackageName());
        view.setBackgroundResource(d);
        card3.setEnabled(false);
        // The interpretation button becomes usable only after all three faces are showing.
        inte.setEnabled(true);

    }

    public void interpretation(View view) {
        // Each name needs a matching _tarot3 string; getIdentifier returns 0 for a missing one,
        // and getString then throws.
        String text1 = getResources().getString(getResources().getIdentifier(cardName1 + "_tarot3", "string", getPackageName()));
        String text2 = getResources().getString(getResources().getIdentifier(cardName2 + "_tarot3", "string", getPackageName()));
        String text3 = getResources().getString(getResources().getIdentifier(cardName3 + "_tarot3", "string", getPackageName()));
        // One meaning per line, in card order 1, 2, 3.
        String text = text1 + "\n" + text2 + "\n" + text3;
        String inter = getResources().getString(getResources().getIdentifier("interpretation", "string", getPackageName()));
        String close = getResources().getString(getResources().getIdentifier("close", "string", getPackageName()));
        new AlertDialog.Builder(this).setTitle(inter)
                .setMessage(text)
                .setPositiveButton(close, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                }).show();

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Pressed feedback: 30% opacity on ACTION_DOWN and full opacity on ACTION_UP, while
        // returning false lets the click handlers still run.
        switch (v.getId()) {
            case R.id.card1:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    card1.setAlpha(0.3f);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    card1.setAlpha(1);
                }
                break;
            case R.id.card2:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    card2.setAlpha(0.3f);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    card2.setAlpha(1);
                }
                break;
            case R.id.card3:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    card3.setAlpha(0.3f);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    card3.setAlpha(1);
                }
                break;
        }
        //don't consume the event so the click is still handled
        return false;
    }


}
