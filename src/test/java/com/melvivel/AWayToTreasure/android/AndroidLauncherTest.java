/*
 * Builds AndroidLauncher under Robolectric and checks what its create does before libGDX takes
 * over: the ad SDK is initialised, an ad is loaded and none shown, and the window keeps the screen
 * on. It then checks that showAndReloadAd shows the loaded ad and loads another.
 */
package com.melvivel.AWayToTreasure.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.WindowManager;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

    @Test
    public void createStartsAdsKeepsScreenOnAndHandsTheGameToLibgdx() throws Exception {
        ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class);
        AndroidLauncher launcher = controller.get();
        // libGDX's initialize asks the GPU for OpenGL ES 2.0 through EGL, which Robolectric lacks,
        // so creation stops there; everything the launcher does before it has run.
        try {
            // fail throws an AssertionError, which this catch also takes, so it is the stack-frame
            // check that fails the test if create returns or breaks anywhere other than
            // initialize.
            controller.create();
            fail("Robolectric has no EGL");
        } catch (Throwable expected) {
            assertTrue(Arrays.stream(expected.getStackTrace()).anyMatch(frame ->
                    frame.getClassName().endsWith("AndroidApplication") && frame.getMethodName().equals("initialize")));
        }
        assertTrue(StartAppSDK.isInitialized());
        // startAppAd is private, so reflection reads the launcher's ad object.
        Field field = AndroidLauncher.class.getDeclaredField("startAppAd");
        field.setAccessible(true);
        StartAppAd ad = (StartAppAd) field.get(launcher);
        assertTrue(ad.isReady());
        assertEquals(0, ad.getShownCount());
        int flags = launcher.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        // showAd clears the loaded flag when it counts a show, so being ready again afterwards
        // means showAndReloadAd loaded a new ad after showing one.
        launcher.showAndReloadAd();
        assertEquals(1, ad.getShownCount());
        assertTrue(ad.isReady());
    }
}
