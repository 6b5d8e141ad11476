/*
 * Gives activities one shared analytics Tracker, which they reach by casting getApplication() to
 * this class.
 */
package valvadex.ai_mmfrutos7878.Tarot_of_the_vampires_lite;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsApplication extends Application {
    private Tracker mTracker;

    /**
     * Creates the Tracker on the first call only; synchronized stops two concurrent first calls
     * from each building one.
     */
    synchronized public Tracker getDefaultTracker() {
        if (mTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            mTracker = analytics.newTracker("YOUR_TRACKING_ID");
        }
        return mTracker;
    }
}
