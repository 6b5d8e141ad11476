/*
 * Reveals the daily card: onCreate draws one random card name, shows a welcome dialog and loads a
 * banner and an interstitial ad. TellMe later shows that card's image and text. The name picked in
 * onCreate is kept in card, and both lookups in TellMe derive resource names from it. Music on
 * MainMenu.mp resumes in onResume and pauses in every onPause, with no keepMusic flag as in
 * DailyCard and MainMenu.
 */
package valvadex.ai_mmfrutos7878.Tarot_of_the_vampires_lite.DailyCard;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import valvadex.ai_mmfrutos7878.Tarot_of_the_vampires_lite.MainMenu;
import valvadex.ai_mmfrutos7878.Tarot_of_the_vampires_lite.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DailyCard_next extends AppCompatActivity {
    ImageView singleCard;
    List<String> list = new ArrayList<String>();
    /**
     * Resource name of the drawn card, from "c0" to "c21"; it is set once per onCreate.
     */
    String card;
    private InterstitialAd interstitialAd;
    private AdView banner;

    @Override
    public void onBackPressed() {
        // The ad is shown only if it finished loading; super.onBackPressed then finishes the
        // activity either way.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_daily_card_next);
        banner = findViewById(R.id.banner);
        // One request object serves both the banner load and the interstitial load.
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
        // i runs 0 through 21 inclusive, giving 22 names, c0 to c21.
        for (int i = 0; i<=21; i++) {
            list.add("c" + i);
        }
        Collections.shuffle(list);
        // After a shuffle every name is equally likely to sit at index 8, so this picks one of the
        // 22 at random; index 8 is always in range because the list has 22 entries.
        card = list.get(8);
        singleCard = findViewById(R.id.single_card);

        String welcome =  getResources().getString(getResources().getIdentifier("welcome", "string", getPackageName()));
        String focus =  getResources().getString(getResources().getIdentifier("focus_on_your", "string", getPackageName()));
        String close =  getResources().getString(getResources().getIdentifier("close", "string", getPackageName()));
        new AlertDialog.Builder(this)
                .setTitle(welcome)
                .setMessage(focus)
                .setPositiveButton(close,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        })
                .show();
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (MainMenu.mp != null) {
            if (MainMenu.mp.isPlaying() == false) {
                MainMenu.mp.start();
            }
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        if (MainMenu.mp != null) {
                MainMenu.mp.pause();
        }
    }

    public void TellMe(View view) {
        // getIdentifier maps the name to a drawable id, for example "c5" to the drawable named c5,
        // and returns 0 when no such resource exists.
        int d = getResources().getIdentifier(card, "drawable", getPackageName());
        singleCard.setImageResource(d);

        // The text comes from the string named card plus "_daily", for example "c5_daily"; a
        // missing name gives id 0, and getString then throws.
        String text = getResources().getString(getResources().getIdentifier(card+"_daily", "string", getPackageName()));
        String close =  getResources().getString(getResources().getIdentifier("close", "string", getPackageName()));
        String your_card =  getResources().getString(getResources().getIdentifier("your_card", "string", getPackageName()));

        new AlertDialog.Builder(this)
                .setTitle(your_card)
                .setMessage(text)
                .setPositiveButton(close, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        })
                .show();
    }

    public void back(View view) {
        // onBackPressed may show the interstitial and already finishes the activity through
        // super.onBackPressed.
        onBackPressed();
        finish();
    }
}
