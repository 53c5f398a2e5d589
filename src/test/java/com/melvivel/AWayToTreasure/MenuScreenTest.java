/*
 * Checks the menu: the sound button's mute surviving a restart, the rate link, the quit prompt
 * opened by Back, and Play.
 */
package com.melvivel.AWayToTreasure;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import org.junit.Test;

public class MenuScreenTest extends GameHarness {

    @Test
    public void soundButtonMutesSavesAndUnmutes() {
        // With the music reported as playing, the sound button pauses it and saves the mute flag
        // as true.
        when(music.isPlaying()).thenReturn(true);
        tap(120, 104);
        verify(music).pause();
        assertTrue(GameProgress.load().getSaved());

        clearInvocations(music);
        // restart leaves config.json in place, so the new game reads the mute flag; clearing the
        // mock first shows that it never starts the music and the button comes up toggled.
        restart();
        verify(music, never()).play();
        MenuScreen menu = (MenuScreen) game.getMenuState();
        assertTrue(menu.loadButton.isToggled());

        when(music.isPlaying()).thenReturn(false);
        tap(120, 104);
        verify(music).play();
        assertFalse(GameProgress.load().getSaved());
    }

    @Test
    public void rateQuitPromptAndPlay() {
        tap(120, 400);
        verify(net).openURI("market://details?id=YOUR_APP_ID");

        MenuScreen menu = (MenuScreen) game.getMenuState();
        back();
        assertTrue(menu.showingQuitPrompt);
        tap(714, 843);
        assertFalse(menu.showingQuitPrompt);

        back();
        // Gdx.app is swapped for a mock so exit can be verified without ending the headless host;
        // startGame puts the host back before the next test.
        Application app = mock(Application.class);
        Gdx.app = app;
        tap(366, 843);
        verify(app).exit();

        // The mocked exit leaves the prompt open, so it is closed before Play is tapped.
        tap(714, 843);
        tap(540, 576);
        assertTrue(game.getScreen() instanceof LevelSelectScreen);
    }
}
