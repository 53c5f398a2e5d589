package com.melvivel.AWayToTreasure;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;
import java.io.File;
import java.nio.IntBuffer;
import org.junit.After;
import org.junit.Before;
import org.mockito.ArgumentCaptor;

/**
 * Runs GameScreen on libGDX's headless backend from the test thread. Stand-ins for what the
 * headless host lacks: a GL20 mock whose shaders "compile", a 1080 x 1920 screen, a mocked input
 * that hands over GameScreen's processor, and mocked audio and net to watch music and links.
 */
public abstract class GameHarness {
    private static HeadlessApplication host;

    protected GameScreen game;
    protected InputProcessor input;
    protected Music music;
    protected Net net;

    @Before
    public void startGame() {
        if (host == null) {
            host = new HeadlessApplication(new ApplicationAdapter() {});
        }
        Gdx.app = host;
        config().delete();
        GL20 gl = mock(GL20.class);
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, 1)).when(gl)
                .glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any(IntBuffer.class));
        doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, 1)).when(gl)
                .glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any(IntBuffer.class));
        Gdx.gl = Gdx.gl20 = gl;
        Gdx.graphics = new MockGraphics() {
            @Override
            public int getWidth() {
                return 1080;
            }

            @Override
            public int getHeight() {
                return 1920;
            }
        };
        music = mock(Music.class);
        Gdx.audio = mock(Audio.class);
        when(Gdx.audio.newMusic(any())).thenReturn(music);
        when(Gdx.audio.newSound(any())).thenAnswer(call -> mock(Sound.class));
        net = mock(Net.class);
        Gdx.net = net;
        restart();
    }

    @After
    public void removeSave() {
        config().delete();
    }

    protected static File config() {
        return new File("config.json");
    }

    /** A new GameScreen, as on a fresh start, rendered until the loading screen opens the menu. */
    protected void restart() {
        Gdx.input = mock(Input.class);
        game = new GameScreen();
        game.create();
        ArgumentCaptor<InputProcessor> processor = ArgumentCaptor.forClass(InputProcessor.class);
        verify(Gdx.input).setInputProcessor(processor.capture());
        input = processor.getValue();
        // Some loaders work on AssetManager's own thread, so render until they are done.
        long deadline = System.currentTimeMillis() + 30000;
        while (!(game.getScreen() instanceof MenuScreen) && System.currentTimeMillis() < deadline) {
            game.render();
        }
    }

    protected void render(int frames) {
        for (int i = 0; i < frames; i++) {
            game.render();
        }
    }

    // Touches take world coordinates; the screen's y axis points down.
    protected void press(float x, float y) {
        input.touchDown((int) x, (int) (1920 - y), 0, 0);
    }

    protected void dragTo(float x, float y) {
        input.touchDragged((int) x, (int) (1920 - y), 0);
    }

    protected void release(float x, float y) {
        input.touchUp((int) x, (int) (1920 - y), 0, 0);
    }

    protected void tap(float x, float y) {
        press(x, y);
        release(x, y);
        render(1);
    }

    protected void back() {
        input.keyDown(Input.Keys.BACK);
        render(1);
    }

    // Board cells: row 0 is the top row, cells are 180 units wide.
    protected static float cellX(int column) {
        return column * 180 + 90;
    }

    protected static float cellY(int row) {
        return 1830 - row * 180;
    }

    /** Drags the tile at one cell onto another and lets go there. */
    protected void dragCell(int row, int column, int toRow, int toColumn) {
        press(cellX(column), cellY(row));
        dragTo(cellX(toColumn), cellY(toRow));
        release(cellX(toColumn), cellY(toRow));
        render(1);
    }

    /**
     * Spends level 2's four bread on one rock moved around the start without opening the way;
     * a tap between moves lets go of the rock, so the next press picks it up again.
     */
    protected GameBoardScreen loseLevel2() {
        GameBoardScreen board = board(2);
        dragCell(7, 4, 6, 3);
        tap(cellX(3), cellY(6));
        dragCell(6, 3, 6, 4);
        tap(cellX(4), cellY(6));
        dragCell(6, 4, 7, 4);
        tap(cellX(4), cellY(7));
        dragCell(7, 4, 6, 3);
        return board;
    }

    /** Opens the board at a level, as level select does. */
    protected GameBoardScreen board(int level) {
        GameBoardScreen board = (GameBoardScreen) game.getLevelState();
        board.setLevel(level);
        game.setState(board);
        render(1);
        return board;
    }
}
