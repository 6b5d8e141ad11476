/*
 * Checks the main menu under Robolectric. Launching it starts looping music, and the sound button
 * switches the shared player in MainMenu.mp off and on. It also covers the outside links, the exit
 * question, pressed buttons that dim yet still click, and music that follows the user across
 * screens. Each test starts from the reset in Screens, where MainMenu.mp is null, and builds its
 * own menu, so a test's player state comes only from the steps it runs.
 */
package valvadex.ai_mmfrutos7878.Tarot_of_the_vampires_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowView.clickOn;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import valvadex.ai_mmfrutos7878.Tarot_of_the_vampires_lite.MyLife.MyLife;
import valvadex.ai_mmfrutos7878.Tarot_of_the_vampires_lite.MyLife.MyLife_next;
import valvadex.ai_mmfrutos7878.Tarot_of_the_vampires_lite.Tarot3.Tarot3;
import valvadex.ai_mmfrutos7878.Tarot_of_the_vampires_lite.Tarot3.Tarot3_next;

public class MenuTest extends Screens {
    @Test
    public void startOpensTheLauncherWithLoopingMusic() {
        // The manifest's Application must be the analytics one, and the launcher entry must
        // resolve to MainMenu.
        assertTrue(app instanceof AnalyticsApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainMenu.class.getName(), launch.getComponent().getClassName());
        // After create, start and resume, the shared player must already be playing and looping.
        Robolectric.buildActivity(MainMenu.class, launch).setup();
        assertTrue(MainMenu.mp.isPlaying());
        assertTrue(MainMenu.mp.isLooping());
    }

    @Test
    public void soundSwitchesTheMusicAndOffStaysOffOnOtherScreens() {
        MainMenu menu = menu().get();
        View sound = menu.findViewById(R.id.btn_sound);
        // Kept so the first switch can be shown to stop this very player, and the second to make a
        // different one rather than restart it.
        MediaPlayer first = MainMenu.mp;
        clickOn(sound);
        assertFalse(first.isPlaying());
        assertNull(MainMenu.mp);
        assertEquals(R.drawable.off2, shadowOf(sound.getBackground()).getCreatedFromResId());
        clickOn(sound);
        assertNotSame(first, MainMenu.mp);
        assertTrue(MainMenu.mp.isPlaying());
        assertTrue(MainMenu.mp.isLooping());
        assertEquals(R.drawable.on2, shadowOf(sound.getBackground()).getCreatedFromResId());
        // Switched off a third time before opening the picker, whose resume must not bring the
        // music back while MainMenu.mp is null.
        clickOn(sound);
        click(menu, R.string.three_cards);
        next(menu, Tarot3.class);
        assertNull(MainMenu.mp);
    }

    @Test
    public void fullVersionAndFacebookOpenTheirPagesAndLeaveTheApp() {
        String[] urls = {"https://play.google.com/store/apps/details?id=com.example.tarotfull",
                "https://www.facebook.com/ExampleSoftwarePage"};
        int[] buttons = {R.string.full_version, R.string.facebook};
        for (int i = 0; i < 2; i++) {
            // A fresh menu for each button, so getNextStartedActivity reads only the Intent that
            // its own click started.
            ActivityController<MainMenu> menu = menu();
            click(menu.get(), buttons[i]);
            Intent intent = shadowOf(menu.get()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(urls[i], intent.getDataString());
            // Leaving the app for the page pauses and stops the menu, and that must pause the
            // music.
            menu.pause().stop();
            assertFalse(MainMenu.mp.isPlaying());
        }
    }

    @Test
    public void exitButtonAndBackKeyAskBeforeLeaving() {
        MainMenu menu = menu().get();
        // Both ways of asking must reach the same question; dialog() returns the latest dialog, so
        // each turn reads the one its own ask opened.
        Runnable[] asks = {() -> clickOn(menu.findViewById(R.id.btn_exit)), menu::onBackPressed};
        for (Runnable ask : asks) {
            ask.run();
            AlertDialog dialog = dialog();
            assertEquals(app.getString(R.string.exit), message());
            assertEquals(app.getString(R.string.yes), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
            // The negative answer closes the question and keeps the menu open.
            clickOn(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
            assertFalse(dialog.isShowing());
            assertFalse(menu.isFinishing());
        }
    }

    @Test
    public void pressedButtonsDimUntilReleasedAndStillClick() {
        MainMenu menu = menu().get();
        press(menu.findViewById(R.id.facebook));
        press(menu.findViewById(R.id.btn_exit));
        // press ends with a touch-up, which also clicks the view, so pressing the sound button
        // switches the music off.
        press(menu.findViewById(R.id.btn_sound));
        assertNull(MainMenu.mp);
        Tarot3_next three = reading(R.string.three_cards, Tarot3.class, Tarot3_next.class);
        // The press must count as a click on the card, since card2 is enabled only after card1 has
        // turned.
        press(three.findViewById(R.id.card1));
        assertTrue(three.findViewById(R.id.card2).isEnabled());
        MyLife_next life = reading(R.string.my_life, MyLife.class, MyLife_next.class);
        press(life.findViewById(R.id.card_past));
        assertTrue(life.findViewById(R.id.card_present).isEnabled());
    }

    @Test
    public void musicPlaysAcrossScreensAndPausesOutsideTheApp() {
        ActivityController<MainMenu> menu = menu();
        click(menu.get(), R.string.three_cards);
        // The menu is paused and stopped before the picker is built, in the order a move between
        // screens takes.
        menu.pause().stop();
        ActivityController<Tarot3> picker = next(menu.get(), Tarot3.class);
        picker.get().onBackPressed();
        picker.pause().stop();
        // Going back from the picker to the menu, inside the app, must leave the music playing.
        assertTrue(MainMenu.mp.isPlaying());
        menu.restart().start().resume();
        // Pausing and stopping the menu with no app screen after it means leaving the app, so the
        // music pauses, and coming back resumes it.
        menu.pause().stop();
        assertFalse(MainMenu.mp.isPlaying());
        menu.restart().start().resume();
        assertTrue(MainMenu.mp.isPlaying());
    }
}
