package valvadex.ai_mmfrutos7878.Tarot_of_the_vampires_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowView.clickOn;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * What the tests share: the music's statics reset, and the moves between screens
 * made through the Intents that the app itself starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {
    Context app;

    @Before
    public void resetMusic() {
        app = RuntimeEnvironment.getApplication();
        // Robolectric has no audio decoder: every sound is declared playable.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        MainMenu.mp = null;
        MainMenu.count = 0;
    }

    static ActivityController<MainMenu> menu() {
        return Robolectric.buildActivity(MainMenu.class).setup();
    }

    /** The views that show the given string, such as every face-down card. */
    static List<View> find(Activity activity, int text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    static void click(Activity activity, int text) {
        clickOn(find(activity, text).get(0));
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The screen that the activity started, built from the Intent it started. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** From the menu's button to a reading's screen, with three cards picked on the way. */
    static <T extends Activity> T reading(int button, Class<? extends Activity> picker, Class<T> type) {
        MainMenu menu = menu().get();
        click(menu, button);
        Activity picking = next(menu, picker).get();
        for (View card : find(picking, R.string.card).subList(0, 3)) {
            clickOn(card);
        }
        idle(100);
        return next(picking, type).get();
    }

    /** The card name, such as c7, of a drawable that the app loaded. */
    String card(Drawable drawable) {
        return app.getResources().getResourceEntryName(shadowOf(drawable).getCreatedFromResId());
    }

    /** A card's text for a reading, such as c7_daily. */
    String text(String card, String reading) {
        return app.getString(app.getResources().getIdentifier(card + reading, "string", app.getPackageName()));
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String message() {
        return shadowOf(dialog()).getMessage().toString();
    }

    /**
     * Turns all but the last view in order, checking that each turn alone unlocks the next one;
     * returns the names of the cards turned.
     */
    List<String> turnInOrder(View... views) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i + 1 < views.length; i++) {
            assertFalse(views[i + 1].isEnabled());
            clickOn(views[i]);
            assertTrue(views[i + 1].isEnabled());
            names.add(card(views[i].getBackground()));
        }
        return names;
    }

    /** Presses and releases a view, checking it shows 30% opacity only while pressed. */
    static void press(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(0.3f, view.getAlpha(), 0.001f);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idle(0);
        assertEquals(1f, view.getAlpha(), 0.001f);
    }
}
