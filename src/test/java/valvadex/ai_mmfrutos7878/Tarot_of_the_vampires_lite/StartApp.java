package valvadex.ai_mmfrutos7878.Tarot_of_the_vampires_lite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app under Robolectric as Android would: the Application that the manifest names,
 * then the launcher activity through create, start and resume. Prints what the screen shows.
 * Robolectric has no audio decoder, so the host's part is to tell it that every sound can play.
 */
public class StartApp {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launch.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Robolectric leaves a non-daemon thread running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launch {
        @Test
        public void launch() throws Exception {
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
            Context app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(launcher, intent).setup().get();
            System.out.println("Application: " + app.getClass().getSimpleName());
            System.out.println("Screen: " + launcher.getSimpleName());
            print(screen.getWindow().getDecorView());
            System.out.println("Music playing: " + (MainMenu.mp != null && MainMenu.mp.isPlaying()));
        }

        private static void print(View view) {
            if (view instanceof Button && view.isShown()) {
                Button button = (Button) view;
                System.out.println("  [" + button.getText() + "] " + (button.isEnabled() ? "enabled" : "disabled"));
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
