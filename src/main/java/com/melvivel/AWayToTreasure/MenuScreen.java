/*
 * Runs the main menu: gems drift up over a background behind the title, treasure chest and the
 * play, loadButton and rate buttons. The back key swaps these for a quit prompt with Yes and No
 * buttons. showingQuitPrompt decides what render draws and which buttons the touch handlers test.
 * A press only plays the touch sound, and the release triggers the action. Play goes to the
 * treasure state, loadButton passes its toggled state to game.setMuted, Yes exits the app and No
 * hides the prompt.
 */
package com.melvivel.AWayToTreasure;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MenuScreen implements Screen, TouchListener {
   
    /**
     * When true, only the quit prompt is drawn and tested for touches; the back key sets it and No
     * clears it.
     */
    boolean showingQuitPrompt = false;
	String quitLine1 = "Are you sure you";
	String quitLine2 = "want to quit?";
	
	/**
	 * Seconds since the last gem spawned; it goes back to zero at each spawn.
	 */
	private float spawnTimer = 0.0f;
	
    final GameScreen game;
	OrthographicCamera camera;
	
	Texture background;
    SpriteEntity diamondTile; 
    SpriteEntity gemTile; 
    SpriteEntity gem2Tile; 
    
    /**
     * Gems currently on screen; updateTiles moves and removes them, and drawBackgroundAndTiles
     * draws them.
     */
    List<SpriteEntity> fallingTiles;
    SpriteEntity title;
    SpriteEntity treasureChest;
    SpriteEntity crown;
    
    PressableButton playButton;
    ToggleSprite loadButton;
	PressableButton rateButton;
    
	PressableButton yesButton;
	PressableButton noButton;
    
    public MenuScreen(GameScreen game) {
        this.game = game;
		camera = new OrthographicCamera();
		camera.setToOrtho(false, 1080, 1920);
        
		background = game.getStage().get("background.jpg", Texture.class);
        diamondTile = new SpriteEntity(game, "diamond.png");
        gemTile = new SpriteEntity(game, "gem.png");
        gem2Tile = new SpriteEntity(game, "gem2.png");
		
        fallingTiles = new ArrayList<SpriteEntity>();
        
		title = new SpriteEntity(game, "title.png");
		// Puts the title's top edge at y=1920; a 400-high title is centred at 1720, and the chest
		// is centred 0.35 of its own height below that.
		float titleY = 1920 - title.getSprite().getHeight() * 0.5f;
		title.getSprite().setCenter(540, titleY);
        
		treasureChest = new SpriteEntity(game, "treasure_chest_open.png");
		treasureChest.getSprite().setCenter(540, titleY - treasureChest.getSprite().getHeight() * 0.35f);
        
        crown = new SpriteEntity(game, "crown.png");
		crown.getSprite().setCenter(540, 1728);
						
        playButton = new PressableButton(game, "play_button.png", "", 0.2f);		
		playButton.getSprite().setCenter(540, 576);
        
        loadButton = new ToggleSprite(game, "load_button.png", "load_button_mute.png", 0.2f);
		loadButton.setPosition(20, 4);
        // The toggle starts from the saved flag, and refreshLoadButton repeats the same read.
        loadButton.setToggled(game.getSaveData().getSaved());
        
		rateButton = new PressableButton(game, "rating.png", "", 0.2f);
		rateButton.setPosition(20, 300);
		
		yesButton = new PressableButton(game, "button.png", "Yes", 0.2f);
		// No is made by copying Yes and changing its label.
		noButton = (PressableButton) yesButton.copy();
		noButton.setLabel("No");
        
		yesButton.setPosition(216, 768);
		// Yes starts at x=216 and No ends at x=864, each 324 units from the centre line at 540.
		noButton.setPosition(864 - noButton.getSprite().getWidth(), 768);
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
        
        // Gems are moved before begin(), so each frame draws their new positions.
        updateTiles();
        
        game.getBatch().begin();
        
        // Gems are drawn after the background and before the menu items, so they pass behind them.
        drawBackgroundAndTiles();
        
       if (!showingQuitPrompt) {       
			treasureChest.draw(game);
			title.draw(game);
			playButton.draw(game);
			loadButton.draw(game);			
			rateButton.draw(game);
		} else {            
			crown.draw(game);
			yesButton.draw(game);
			noButton.draw(game);
			game.drawText(quitLine1, 540, 1536);
			game.drawText(quitLine2, 540, 1344);
		}
		
        game.getBatch().end();
    }
    
    private void updateTiles() {
        // Removing through the iterator lets gems be dropped during the loop without a
        // ConcurrentModificationException.
        for (Iterator<SpriteEntity> iter = fallingTiles.iterator(); iter.hasNext();) {
            SpriteEntity tile = iter.next();
            // Gems rise 2 units per frame, so their speed follows the frame rate, not the delta
            // time. A gem is removed once its bottom edge is above y=1920.
            tile.getSprite().setY(tile.getSprite().getY() + 2);
            if (tile.getSprite().getY() > 1920) {
                iter.remove();
            }
        }
        
        // Spawn a random gem every three seconds
        spawnTimer += Gdx.graphics.getDeltaTime();
		if (spawnTimer >= 3.0f) {
            SpriteEntity tile;
            int x;
            int type;
			spawnTimer = 0;
            x = MathUtils.random(0, 1080);
            // type runs from 0 to 9 inclusive: 0-3 gives a diamond (4 in 10), 4-5 gives gem2 (2 in
            // 10) and 6-9 gives gem (4 in 10).
            type = MathUtils.random(0, 9);            
            if (type <= 3) {
                tile = diamondTile.copy();
            } else if (type <= 5) {
                tile = gem2Tile.copy();
            } else {
                tile = gemTile.copy();
            }
            
            tile.getSprite().setCenterX(x);
            // Each gem starts centred at a random x from 0 to 1080 and at y=-256, below the
            // visible area, so it rises into view.
            tile.getSprite().setCenterY(-256);            
			fallingTiles.add(tile);
		}
    }
    
    private void drawBackgroundAndTiles() {
        game.getBatch().draw(background, 0, 0);
        
        for (SpriteEntity tile : fallingTiles) {
            tile.draw(game);
        }
    }
    
    @Override
    public void onPress(float x, float y) {
        Vector3 touch = new Vector3(x, y, 0);        
        touch = camera.unproject(touch);
        
        // Only the buttons of the visible view are tested, and the else-if chain plays at most one
        // sound.
        if (!showingQuitPrompt) {
            if (playButton.touchDown(touch.x, touch.y)) {
                game.playTouchSound();
			} else if (loadButton.touchDown(touch.x, touch.y)) {
                game.playTouchSound();
			} else if (rateButton.touchDown(touch.x, touch.y)) {
                game.playTouchSound();
			}
        } else {
            if (yesButton.touchDown(touch.x, touch.y)) {
                game.playTouchSound();
			} else if (noButton.touchDown(touch.x, touch.y)) {
                game.playTouchSound();
			}
        }
    };
    
    @Override
    public void onRelease(float x, float y) {
        Vector3 touch = new Vector3(x, y, 0);        
        touch = camera.unproject(touch);
        if (!showingQuitPrompt) {
            if (playButton.touchUp(touch.x, touch.y)) {
                game.setState(game.getTreasureState());
			} else if (loadButton.touchUp(touch.x, touch.y)) {
                // game.setMuted takes the toggle's state as it stands after touchUp has handled
                // the release.
                game.setMuted(loadButton.isToggled());
			} else if (rateButton.touchUp(touch.x, touch.y)) {
                Gdx.net.openURI("market://details?id=YOUR_APP_ID");
			}
        } else {
            if (yesButton.touchUp(touch.x, touch.y)) {
                Gdx.app.exit();
			} else if (noButton.touchUp(touch.x, touch.y)) {
                showingQuitPrompt = false;
			}
        }
    }

    @Override
    public void onDrag(float x, float y) {
        Vector3 touch = new Vector3(x, y, 0);        
        touch = camera.unproject(touch);
        if (!showingQuitPrompt) {
            if (playButton.contains(touch.x, touch.y)) {
            } else if (loadButton.contains(touch.x, touch.y)) {
            } else if (rateButton.contains(touch.x, touch.y)) {
            }
        } else {
            if (yesButton.contains(touch.x, touch.y)) {
            } else if (noButton.contains(touch.x, touch.y)) {
            }
        }
    };
    
    @Override
    public void onKey(int keycode) {
        if (keycode == Keys.BACK) {
            showingQuitPrompt = true;
        }
    }

    public void refreshLoadButton() {
        // Reads the saved flag into the toggle again, the same way the constructor does.
        loadButton.setToggled(game.getSaveData().getSaved());
    }
    
}
