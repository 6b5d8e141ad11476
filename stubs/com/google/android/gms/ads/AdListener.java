// Stand-in for Google Mobile Ads' listener of an ad's events; with no ad network none comes.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
