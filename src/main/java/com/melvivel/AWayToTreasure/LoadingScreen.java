/*
 * Queues every texture, sound, music track and the font into the loader from game.getStage(), and
 * shows progress as four circles until loading ends, then moves on to the menu. show works in two
 * phases: it loads the two circle images at once and builds the circle sprites from them, then
 * queues the rest for step-by-step loading. Each render lets the loader advance with update().
 * When update reports done, game.loadAssets() runs and the menu state becomes current. show must
 * run before render, because drawProgress uses the sprites that createCircles builds.
 */
package com.melvivel.AWayToTreasure;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class LoadingScreen implements Screen, TouchListener {
    final GameScreen game;
    OrthographicCamera camera;
    
    Sprite emptyCircle1;
	Sprite fullCircle1;
	
	Sprite emptyCircle2;
	Sprite fullCircle2;
	
	Sprite emptyCircle3;
	Sprite fullCircle3;
	
	Sprite emptyCircle4;
	Sprite fullCircle4;
    
    public LoadingScreen(GameScreen game) {
        this.game = game;
        camera = new OrthographicCamera();
        // Virtual 1080x1920 screen with y pointing up; the circles are laid out in these units.
        camera.setToOrtho(false, 1080, 1920);
    }
    
    @Override
    public void resize(int width, int height) {};

    @Override
    public void show() {
        // The progress circles are loaded first so they can be shown while the rest loads
        game.getStage().load("big_circle.png", Texture.class);
        game.getStage().load("circle.png", Texture.class);
        // finishLoading blocks until these two images are ready, so createCircles can fetch them
        // with get straight away.
        game.getStage().finishLoading();  
               
        createCircles();
        
        // These calls only queue the files; they are loaded a step at a time in render through
        // update().
        game.getStage().load("background.jpg", Texture.class);
        game.getStage().load("bread.png", Texture.class);
        game.getStage().load("bread2.png", Texture.class);
        game.getStage().load("button.png", Texture.class);
        game.getStage().load("collect_star.wav", Sound.class);
        game.getStage().load("crown.png", Texture.class);
        game.getStage().load("dark.png", Texture.class);
        game.getStage().load("diamond.png", Texture.class);
        game.getStage().load("finish_tile.png", Texture.class);
        game.getStage().load("game_over.wav", Sound.class);
        game.getStage().load("gem.png", Texture.class);
        game.getStage().load("gem2.png", Texture.class);
        game.getStage().load("hammer.png", Texture.class);
        game.getStage().load("hammer_empty.png", Texture.class);
        game.getStage().load("hammer_hit_sound.wav", Sound.class);
        game.getStage().load("help_level1.png", Texture.class);
        game.getStage().load("help_level3.png", Texture.class);
        game.getStage().load("help_level10.png", Texture.class);
        game.getStage().load("help_level21.png", Texture.class);
        game.getStage().load("help_level31.png", Texture.class);
        game.getStage().load("hit.png", Texture.class);
        game.getStage().load("level_item.png", Texture.class);
        game.getStage().load("level_item_disable.png", Texture.class);
        game.getStage().load("load_button.png", Texture.class);
        game.getStage().load("load_button_mute.png", Texture.class);
        game.getStage().load("menu_button.png", Texture.class);
        game.getStage().load("nextbutton.png", Texture.class);
        game.getStage().load("nextbutton_disable.png", Texture.class);
        game.getStage().load("periwinkle.mp3", Music.class);
        game.getStage().load("play_button.png", Texture.class);
        game.getStage().load("play_button2.png", Texture.class);
        game.getStage().load("rating.png", Texture.class);
        game.getStage().load("replay_button.png", Texture.class);
        game.getStage().load("return_button.png", Texture.class);
        game.getStage().load("star.png", Texture.class);
        game.getStage().load("star2.png", Texture.class);
        game.getStage().load("star_empty.png", Texture.class);
        game.getStage().load("star_empty2.png", Texture.class);
        game.getStage().load("start_tile.png", Texture.class);
        game.getStage().load("swipe_sound.wav", Sound.class);
        game.getStage().load("tile.png", Texture.class);
        game.getStage().load("tile_brick.png", Texture.class);
        game.getStage().load("tile_error.png", Texture.class);
        game.getStage().load("tile_ice.png", Texture.class);
        game.getStage().load("tile_light.png", Texture.class);
        game.getStage().load("tile_rock.png", Texture.class);
        game.getStage().load("tile_selected.png", Texture.class);
        game.getStage().load("tile_success.png", Texture.class);
        game.getStage().load("title.png", Texture.class);
        game.getStage().load("touch_sound.wav", Sound.class);
        game.getStage().load("treasure_chest_mini.png", Texture.class);
        game.getStage().load("treasure_chest_open.png", Texture.class);
        game.getStage().load("victory.wav", Sound.class);
        game.getStage().load("you_lose.png", Texture.class);
        game.getStage().load("you_win.png", Texture.class);
        
        
        // The font is loaded as a BitmapFont from the fonts folder, while the other files sit at
        // the asset root.
        game.getStage().load("fonts/font.fnt", BitmapFont.class);
    };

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
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        
        // Once every queued asset is loaded, continue to the menu
		if (game.getStage().update()) {
            // loadAssets runs only after everything is loaded, so it can fetch any queued file;
            // the state switch comes after it.
            game.loadAssets();
			game.setState(game.getMenuState());
		}
        
        // Drawing still goes ahead in the frame where the switch happens, so the circles are drawn
        // once more.
        camera.update();
        game.getBatch().setProjectionMatrix(camera.combined);
        
        game.getBatch().begin();
        
        drawProgress();
      		
        game.getBatch().end();
    }
    
    @Override
    public void onPress(float x, float y) {};
    
    @Override
    public void onRelease(float x, float y) {}

    @Override
    public void onDrag(float x, float y) {};
    
    @Override
    public void onKey(int keycode) {}
    
    private void createCircles() {
        // big_circle.png is the filled state and circle.png the empty one; the other three pairs
        // are built with Sprite's copy constructor from these.
        emptyCircle1 = new Sprite(game.getStage().get("circle.png", Texture.class));
        fullCircle1 = new Sprite(game.getStage().get("big_circle.png", Texture.class));		
		
		emptyCircle2 = new Sprite(emptyCircle1);
		fullCircle2 = new Sprite(fullCircle1);
		
		emptyCircle3 = new Sprite(emptyCircle1);
		fullCircle3 = new Sprite(fullCircle1);
		
		emptyCircle4 = new Sprite(emptyCircle1);
		fullCircle4 = new Sprite(fullCircle1);
        
        // The circles sit in one row at y=960, 216 units apart, from x=216 to x=864. Each
        // empty/full pair shares one position, and only one of the pair is drawn.
        emptyCircle1.setPosition(216, 960);
        fullCircle1.setPosition(216, 960);
        
        emptyCircle2.setPosition(432, 960);
        fullCircle2.setPosition(432, 960);
        
        emptyCircle3.setPosition(648, 960);
        fullCircle3.setPosition(648, 960);
        
        emptyCircle4.setPosition(864, 960);
        fullCircle4.setPosition(864, 960);
    }
    
    private void drawProgress() {
        // Progress runs from 0 to 1, and each circle fills at its own threshold: at 0.6 the first
        // two are full and the last two empty. The fourth fills at 0.95, a little before loading
        // completes.
        float progress = game.getStage().getProgress();
        if (progress >= 0.25f)
			fullCircle1.draw(game.getBatch());
		else
			emptyCircle1.draw(game.getBatch());
		
		if (progress >= 0.5f)
			fullCircle2.draw(game.getBatch());
		else
			emptyCircle2.draw(game.getBatch());
		
		if (progress >= 0.75f)
			fullCircle3.draw(game.getBatch());
		else
			emptyCircle3.draw(game.getBatch());        
        
		if (progress >= 0.95f)
			fullCircle4.draw(game.getBatch());
		else
			emptyCircle4.draw(game.getBatch());
    }
}
