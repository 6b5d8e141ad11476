package valvadex.ai_mmfrutos7878.Tarot_of_the_vampires_lite.TheCelticCross;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import valvadex.ai_mmfrutos7878.Tarot_of_the_vampires_lite.MainMenu;
import valvadex.ai_mmfrutos7878.Tarot_of_the_vampires_lite.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Celtic Cross reading of ten cards revealed in a fixed order: cross1 to cross10, then the
 * interpretation button.
 */
public class TheCelticCross extends Activity {
    int[] ids = {R.id.cross1, R.id.cross2, R.id.cross3, R.id.cross4, R.id.cross5,
            R.id.cross6, R.id.cross7, R.id.cross8, R.id.cross9, R.id.cross10};
    Button[] cards = new Button[ids.length];
    Button inte;
    List<String> list = new ArrayList<>();
    //number of cards turned so far
    int turned = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_the_celtic_cross);
        for (int i = 0; i < ids.length; i++) {
            cards[i] = findViewById(ids[i]);
        }
        inte = findViewById(R.id.inte);
        for (int i = 0; i <= 21; i++) {
            list.add("c" + i);
        }
        // The first ten of the 22 shuffled names are the ten different cards, in position order.
        Collections.shuffle(list);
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
            MainMenu.mp.pause();
        }
    }

    public void backToMenu(View view) {
        onBackPressed();
    }

    /**
     * Shows the next card's drawable and disables it; enables the card after it, or the
     * interpretation button after the tenth.
     */
    public void turn(View view) {
        MediaPlayer mp = MediaPlayer.create(this, R.raw.card);
        mp.start();
        mp.setOnCompletionListener(MediaPlayer::release);
        int d = getResources().getIdentifier(list.get(turned), "drawable", getPackageName());
        cards[turned].setBackgroundResource(d);
        cards[turned].setEnabled(false);
        turned++;
        if (turned < ids.length) {
            cards[turned].setEnabled(true);
        } else {
            inte.setEnabled(true);
        }
    }

    /**
     * Lists the ten positions in order, each with its card's "_tarot3" meaning, one per line.
     */
    public void interpretation(View view) {
        String[] positions = getResources().getStringArray(R.array.celtic_cross_positions);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            String meaning = getResources().getString(getResources().getIdentifier(list.get(i) + "_tarot3", "string", getPackageName()));
            text.append(i == 0 ? "" : "\n").append(positions[i]).append(": ").append(meaning);
        }
        String inter = getResources().getString(R.string.interpretation);
        String close = getResources().getString(R.string.close);
        new AlertDialog.Builder(this).setTitle(inter)
                .setMessage(text)
                .setPositiveButton(close, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                }).show();
    }
}
