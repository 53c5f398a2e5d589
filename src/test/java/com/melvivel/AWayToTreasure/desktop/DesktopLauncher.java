package com.melvivel.AWayToTreasure.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.melvivel.AWayToTreasure.GameScreen;

/** Plays the game on this machine in libGDX's desktop backend: mouse clicks and drags are touches. */
public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("A Way To Treasure");
        config.setWindowedMode(540, 960);
        new Lwjgl3Application(new GameScreen(), config);
    }
}
