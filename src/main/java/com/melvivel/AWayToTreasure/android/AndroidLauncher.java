/*
 * Android entry point that initializes the StartApp ad SDK, preloads an ad, keeps the screen on
 * and runs the libGDX game without accelerometer or compass; each pause shows the loaded ad and
 * loads the next.
 */
package com.melvivel.AWayToTreasure.android;

import android.os.Bundle;
import android.view.WindowManager;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.melvivel.AWayToTreasure.GameScreen;

public class AndroidLauncher extends AndroidApplication {
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		// Preloaded here so that an ad is ready by the first pause.
		startAppAd.loadAd();
		super.onCreate(savedInstanceState);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useAccelerometer = false;
		config.useCompass = false;
		initialize(new GameScreen(), config);
	}

	public void showAndReloadAd() {
		startAppAd.showAd();
		// Loads a fresh ad right after showing one, so the next pause has one ready.
		startAppAd.loadAd();
	}

	@Override
	protected void onPause() {
		showAndReloadAd();
		super.onPause();
	}
}
