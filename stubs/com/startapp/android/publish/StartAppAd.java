// Stand-in for the StartApp ad SDK, which can't be had here: it serves no ads and only keeps
// whether an ad was loaded and shown.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {
    private boolean loaded;
    private int shown;

    public StartAppAd(Context context) {
    }

    public void loadAd() {
        loaded = true;
    }

    /** Shows nothing; counts a show only when an ad was loaded, which the show uses up. */
    public void showAd() {
        if (loaded) {
            loaded = false;
            shown++;
        }
    }

    public boolean isReady() {
        return loaded;
    }

    public int getShownCount() {
        return shown;
    }
}
