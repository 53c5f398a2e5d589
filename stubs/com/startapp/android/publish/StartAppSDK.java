// Stand-in for the StartApp ad SDK, which can't be had here: it serves no ads and only keeps
// whether it was initialised.
package com.startapp.android.publish;

import android.app.Activity;

public class StartAppSDK {
    private static boolean initialized;

    public static void init(Activity activity, String developerId, String appId, boolean returnAds) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
