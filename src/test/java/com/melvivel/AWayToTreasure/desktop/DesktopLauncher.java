/*
 * Starts the game in a 540 by 960 portrait window. After GameScreen has set its own input
 * processor, it puts a key adapter in front of it so Escape reaches the game as Back.
 */
package com.melvivel.AWayToTreasure.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.melvivel.AWayToTreasure.GameScreen;

/**
 * Plays the game on this machine in libGDX's desktop backend: mouse clicks and drags are touches,
 * and Escape stands for the phone's Back key.
 */
public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("A Way To Treasure");
        config.setWindowedMode(540, 960);
        new Lwjgl3Application(new GameScreen() {
            @Override
            public void create() {
                // super.create must run first: it sets the game's processor, which is read next
                // and placed behind the key adapter.
                super.create();
                InputProcessor game = Gdx.input.getInputProcessor();
                // The adapter comes first in the multiplexer; it returns false for other keys and
                // for all touches, so those go on to the game.
                Gdx.input.setInputProcessor(new InputMultiplexer(new InputAdapter() {
                    @Override
                    public boolean keyDown(int keycode) {
                        if (keycode != Input.Keys.ESCAPE) {
                            return false;
                        }
                        game.keyDown(Input.Keys.BACK);
                        // Returning true stops the multiplexer from also passing Escape itself to
                        // the game.
                        return true;
                    }
                }, game));
            }
        }, config);
    }
}
