/*
 * Shows the lose screen after a level: a background, a "you lose" image, the level number in large
 * text, and replay, menu and next buttons. Touches are unprojected through a 1080x1920 camera
 * before the hit tests. A press only plays the touch sound when it lands on a button, and the
 * release decides the action. Replay and next both make the board screen from game.getLevelState()
 * current and then reload or advance it. Menu and the back key go to the treasure state, and
 * setLevel re-decides whether next is enabled.
 */
package com.melvivel.AWayToTreasure;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;

public class GameOverScreen implements Screen, TouchListener {
   
    PressableButton replayButton;
    PressableButton menuButton;
    FlaggedSprite nextButton;
    OrthographicCamera camera = new OrthographicCamera();

    GameScreen game;	
    int level;
    SpriteEntity background;
    SpriteEntity loseImage;
    
    public GameOverScreen(GameScreen game, int level) {
        // Fixed virtual size of 1080x1920 with y pointing up; every position on this screen uses
        // these units.
        camera.setToOrtho(false, 1080, 1920);
        
        this.game = game;
        this.level = level;
		background = new SpriteEntity(game, "background.jpg");
		background.setPosition(0, 0);
		
        loseImage = new SpriteEntity(game, "you_lose.png");
        // Pins the image to the top edge, 20 units in from the left.
        loseImage.setPosition(20, 1920 - loseImage.getSprite().getHeight());
        
        createButtons();
    }
    
    @Override
    public void resize(int width, int height) {};

    @Override
    public void show() {};

    @Override
    public void hide() {};

    @Override
    public void pause() {};

    @Override
    public void resume() {};

    @Override
    public void dispose() {};
    
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.update();
        
        game.getBatch().setProjectionMatrix(camera.combined);
        game.getBatch().begin();
        
        background.draw(game);
        loseImage.draw(game);
        
        // The level is drawn at double font scale, then the scale is reset to 1 so later text is
        // normal size.
        game.getFont().getData().setScale(2, 2);        
        game.drawText(String.valueOf(level), 100, 1820);
        game.getFont().getData().setScale(1, 1);
        
      	drawButtons();
        
        game.getBatch().end();
    }

    private void drawButtons() {
        menuButton.draw(game);
        replayButton.draw(game);
        nextButton.draw(game);
    }

    private void createButtons() {
        replayButton = new PressableButton(game, "replay_button.png", "", 0.2f);
        
        menuButton = new PressableButton(game, "menu_button.png", "", 0.2f);
        
        nextButton = new FlaggedSprite(game, "nextbutton.png", "nextbutton_disable.png", "", 0.2f);
        // Here next is enabled only when the value is below 40. setLevel decides this again later
        // and also checks the saved level count.
        if (level < 40) {
            nextButton.setEnabled(true);
        }
        
        // The replay button is centred; menu and next sit to its left and right
        float buttonX = 540.0f;
        // With a replay button 200 wide, buttonX becomes 440, so menu ends 50 left of 440 and next
        // starts at 690.
        buttonX -= replayButton.getSprite().getWidth() / 2.0f;
        
        menuButton.setPosition(buttonX - menuButton.getSprite().getWidth() - 50, 768);
        replayButton.setPosition(buttonX, 768);
        nextButton.setPosition(buttonX + replayButton.getSprite().getWidth() + 50, 768);
    }
    
    @Override
    public void onPress(float x, float y) {
        Vector3 touch = new Vector3(x, y, 0);        
        touch = camera.unproject(touch);        
        checkPress(touch.x, touch.y);
    };
    
    private void checkPress(float x, float y) {
    	// The else-if chain plays at most one touch sound per press, and it tests next first.
    	if (nextButton.touchDown(x, y)) {
			game.playTouchSound();
		} else if (replayButton.touchDown(x, y)) {
			game.playTouchSound();
		} else if (menuButton.touchDown(x, y)) {
			game.playTouchSound();
		}
    }
    
    @Override
    public void onRelease(float x, float y) {
        Vector3 touch = new Vector3(x, y, 0);        
        touch = camera.unproject(touch);        
        handleRelease(touch.x, touch.y);
    }
    
    private void handleRelease(float x, float y) {
        if (replayButton.touchUp(x, y)) {
            // The board screen becomes the current state before loadLevel is called on it.
            GameBoardScreen boardScreen = (GameBoardScreen) game.getLevelState();
            game.setState(boardScreen);
            boardScreen.loadLevel();
        } else if (menuButton.touchUp(x, y)) {
            game.setState(game.getTreasureState());
        } else if (nextButton.touchUp(x, y)) {
            // Same order as replay, but the board screen is told to move on with nextLevel.
            GameBoardScreen boardScreen = (GameBoardScreen) game.getLevelState();
            game.setState(boardScreen);
            boardScreen.nextLevel();
        }
    }

    @Override
    public void onDrag(float x, float y) {
        Vector3 touch = new Vector3(x, y, 0);        
        touch = camera.unproject(touch);        
        
        if (nextButton.contains(touch.x, touch.y)) {
        } else if (replayButton.contains(touch.x, touch.y)) {
        } else if (menuButton.contains(touch.x, touch.y)) {
        }
    };
    
    @Override
    public void onKey(int keycode) {
        if (keycode == Keys.BACK) {
            game.setState(game.getTreasureState());
        }
    }

    public void setLevel(int level) {
        this.level = level;
        // For example, with 12 levels saved, level 12 enables next and level 13 disables it; level
        // 40 and above always disables it.
        if (this.level < 40 && this.level <= game.getSaveData().getLevelCount()) {
            nextButton.setEnabled(true);
        } else {
            nextButton.setEnabled(false);
        }
    }
}
