/*
 * Deals a three-card past, present and future reading. onCreate shuffles twenty-two card names and
 * keeps three of them. It also starts loading a full-screen ad and shows an instruction dialog.
 * The first press on past, present or future reveals that card: it turns the card name into a
 * drawable and a string resource, plays a card sound and enables the next button in the chain.
 * Later presses reopen the meaning in a dialog with a share option. The shared menu music in
 * MainMenu.mp pauses and resumes with this screen, and onTouch dims each card while it is held.
 */
package valvadex.ai_mmfrutos7878.Tarot_of_the_vampires_lite.MyLife;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import valvadex.ai_mmfrutos7878.Tarot_of_the_vampires_lite.MainMenu;
import valvadex.ai_mmfrutos7878.Tarot_of_the_vampires_lite.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * OnTouchListener is implemented only to give the three card buttons a pressed look; the clicks
 * themselves arrive through past, present and future.
 */
public class MyLife_next extends AppCompatActivity implements View.OnTouchListener {
    Button past;
    Button present;
    Button future;
    TextView txtPast;
    TextView txtPresent;
    TextView txtFuture;
    /**
     * Resource base names such as "c5", fixed once in onCreate and reused on every press, so a
     * card keeps the same face and meaning for the life of the screen.
     */
    String pastCard;
    String presentCard;
    String futureCard;
    /**
     * Holds "c0" to "c21" after onCreate; only indexes 1, 4 and 7 are ever read.
     */
    List<String> list = new ArrayList<>();
    /**
     * 0 until the card has been revealed, then 1; this flag switches the matching method from
     * reveal mode to dialog mode.
     */
    int pastShown = 0;
    int presentShown = 0;
    int futureShown = 0;
    /**
     * Created and loaded in onCreate; onBackPressed shows it only once isLoaded reports true, so a
     * back press before loading finishes leaves without an ad.
     */
    private InterstitialAd interstitialAd;


    @Override
    public void onBackPressed() {
        //full screen ad
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }

        // Runs whether or not the ad was shown, so the back button leaves the screen in both
        // cases.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_my_life_next);
        //buttons for taking cards
        past = findViewById(R.id.card_past);
        present = findViewById(R.id.card_present);
        future = findViewById(R.id.card_future);
        //text views for the meaning of each card
        txtPast = findViewById(R.id.past_text);
        txtPresent = findViewById(R.id.present_text);
        txtFuture = findViewById(R.id.future_text);
        //definition of onTouchListener to see the effect in every card
        past.setOnTouchListener(this);
        present.setOnTouchListener(this);
        future.setOnTouchListener(this);
        //full screen ad
        interstitialAd = new InterstitialAd(this);
        // The unit id has to be set before loadAd is called below.
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        // i runs from 0 through 21 inclusive, giving 22 names "c0" to "c21". Each name needs a
        // drawable and _past, _present and _future strings.
        for (int i = 0; i <= 21; i++) {
            list.add("c" + i);
        }
        //mixes the cards
        Collections.shuffle(list);
        //assigns a card to each past, present and future
        pastCard = list.get(1);
        presentCard = list.get(4);
        futureCard = list.get(7);
        // Resolved by name at runtime; a missing name makes getIdentifier return 0, and getString
        // then throws Resources.NotFoundException.
        String title = getResources().getString(getResources().getIdentifier("information", "string", getPackageName()));
        String message = getResources().getString(getResources().getIdentifier("press_the_cards_in_order", "string", getPackageName()));
        String close = getResources().getString(getResources().getIdentifier("close", "string", getPackageName()));
        // The dialog only explains the order to press the cards in; nothing waits for it to close
        // before the cards respond.
        new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(close, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                }).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the menu music only when it is not already playing, so it resumes after the
        // share chooser or the ad returns here.
        if (MainMenu.mp != null) {
            if (!MainMenu.mp.isPlaying()) {
                MainMenu.mp.start();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses on every onPause, including when the share chooser or the interstitial covers
        // this screen.
        if (MainMenu.mp != null) {
            MainMenu.mp.pause();
        }
    }

    /**
     * Click handler for the past card; view is that button. The drawable id and meaning are
     * resolved on every press, so the same text serves both the reveal and the later dialog.
     */
    public void past(View view) {
        int d = getResources().getIdentifier(pastCard, "drawable", getPackageName());
        final String text = getResources().getString(getResources().getIdentifier(pastCard + "_past", "string", getPackageName()));
        String close = getResources().getString(getResources().getIdentifier("close", "string", getPackageName()));
        String card = getResources().getString(getResources().getIdentifier("your_card", "string", getPackageName()));
        if (pastShown == 1) {
            // The card is already face up, so this reopens its meaning with close and share
            // buttons instead of revealing it again.
            new AlertDialog.Builder(this).setTitle(card)
                    .setMessage(text)
                    .setPositiveButton(close, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.cancel();
                        }
                    }).setNegativeButton("Share", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // Sends the meaning as plain text through the system chooser, so the
                            // user can pick any app that accepts ACTION_SEND.
                            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                            sharingIntent.setType("text/plain");
                            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                            sharingIntent.putExtra(Intent.EXTRA_TEXT, text);
                            startActivity(Intent.createChooser(sharingIntent, "Share via"));
                        }
                    }).show();
        } else {
            pastShown = 1;
            // A new player is made for each reveal and released by the completion listener once
            // the sound ends, so players do not pile up.
            MediaPlayer mp = MediaPlayer.create(this, R.raw.card);
            mp.start();
            mp.setOnCompletionListener(MediaPlayer::release);
            // The button background becomes the card face, in place of the face-down image.
            view.setBackgroundResource(d);
            txtPast.setText(text);
            // Enables the present button, the next step in the order the intro dialog asks for.
            present.setEnabled(true);
        }

    }

    /**
     * Same two-mode flow as past, but with the _present meaning; its first reveal enables the
     * future button.
     */
    public void present(View view) {
        int d = getResources().getIdentifier(presentCard, "drawable", getPackageName());
        final String text = getResources().getString(getResources().getIdentifier(presentCard + "_present", "string", getPackageName()));
        String close = getResources().getString(getResources().getIdentifier("close", "string", getPackageName()));
        String card = getResources().getString(getResources().getIdentifier("your_card", "string", getPackageName()));
        if (presentShown == 1) {
            new AlertDialog.Builder(this).setTitle(card)
                    .setMessage(text)
                    .setPositiveButton(close, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.cancel();
                        }
                    }).setNegativeButton("Share", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                            sharingIntent.setType("text/plain");
                            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                            sharingIntent.putExtra(Intent.EXTRA_TEXT, text);
                            startActivity(Intent.createChooser(sharingIntent, "Share via"));
                        }
                    }).show();
        } else {
            presentShown = 1;
            MediaPlayer mp = MediaPlayer.create(this, R.raw.card);
            mp.start();
            mp.setOnCompletionListener(MediaPlayer::release);
            view.setBackgroundResource(d);
            txtPresent.setText(text);
            future.setEnabled(true);
        }
    }

    /**
     * Same flow again with the _future meaning. It is the last card, so the reveal enables
     * nothing, and here the share label comes from a string resource rather than fixed text.
     */
    public void future(View view) {
        int d = getResources().getIdentifier(futureCard, "drawable", getPackageName());
        final String text = getResources().getString(getResources().getIdentifier(futureCard + "_future", "string", getPackageName()));
        String close = getResources().getString(getResources().getIdentifier("close", "string", getPackageName()));
        String card = getResources().getString(getResources().getIdentifier("your_card", "string", getPackageName()));
        String share = getResources().getString(getResources().getIdentifier("share", "string", getPackageName()));
        if (futureShown == 1) {
            new AlertDialog.Builder(this).setTitle(card)
                    .setMessage(text)
                    .setPositiveButton(close, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.cancel();
                        }
                    }).setNegativeButton(share, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                            sharingIntent.setType("text/plain");
                            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                            sharingIntent.putExtra(Intent.EXTRA_TEXT, text);
                            startActivity(Intent.createChooser(sharingIntent, "Share via"));
                        }
                    }).show();
        } else {
            futureShown = 1;
            MediaPlayer mp = MediaPlayer.create(this, R.raw.card);
            mp.start();
            mp.setOnCompletionListener(MediaPlayer::release);
            view.setBackgroundResource(d);
            txtFuture.setText(text);
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Dims the touched card to 30% opacity on ACTION_DOWN and restores it on ACTION_UP; other
        // actions leave the alpha unchanged.
        switch (v.getId()) {
            case R.id.card_future:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    future.setAlpha(0.3f);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    future.setAlpha(1);
                }
                break;
            case R.id.card_past:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    past.setAlpha(0.3f);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    past.setAlpha(1);
                }
                break;
            case R.id.card_present:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    present.setAlpha(0.3f);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    present.setAlpha(1);
                }
                break;
        }
        //don't consume the event so the click is still handled
        return false;
    }
}
