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

/**
 * First screen. It queues every asset, shows four circles as a progress bar, then moves to the
 * menu once loading completes.
 */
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
        // All positions on this screen assume a 1080 by 1920 world.
        camera.setToOrtho(false, 1080, 1920);
    }
    
    @Override
    public void resize(int width, int height) {};

    @Override
    public void a() {
        // The progress circles are loaded first so they can be shown while the rest loads
        game.getStage().b("big_circle.png", Texture.class);
        game.getStage().b("circle.png", Texture.class);
        // createCircles reads both circle textures back from the stage, so it has to come after
        // this step.
        game.getStage().b();  
               
        createCircles();
        
        // Each file name must match the name other screens later fetch from the stage, such as
        // "background.jpg" in the menu and help screens.
        game.getStage().b("background.jpg", Texture.class);
        game.getStage().b("bread.png", Texture.class);
        game.getStage().b("bread2.png", Texture.class);
        game.getStage().b("button.png", Texture.class);
        game.getStage().b("collect_star.wav", Sound.class);
        game.getStage().b("crown.png", Texture.class);
        game.getStage().b("dark.png", Texture.class);
        game.getStage().b("diamond.png", Texture.class);
        game.getStage().b("finish_tile.png", Texture.class);
        game.getStage().b("game_over.wav", Sound.class);
        game.getStage().b("gem.png", Texture.class);
        game.getStage().b("gem2.png", Texture.class);
        game.getStage().b("hammer.png", Texture.class);
        game.getStage().b("hammer_empty.png", Texture.class);
        game.getStage().b("hammer_hit_sound.wav", Sound.class);
        game.getStage().b("help_level1.png", Texture.class);
        game.getStage().b("help_level3.png", Texture.class);
        game.getStage().b("help_level10.png", Texture.class);
        game.getStage().b("help_level21.png", Texture.class);
        game.getStage().b("help_level31.png", Texture.class);
        game.getStage().b("hit.png", Texture.class);
        game.getStage().b("level_item.png", Texture.class);
        game.getStage().b("level_item_disable.png", Texture.class);
        game.getStage().b("load_button.png", Texture.class);
        game.getStage().b("load_button_mute.png", Texture.class);
        game.getStage().b("menu_button.png", Texture.class);
        game.getStage().b("nextbutton.png", Texture.class);
        game.getStage().b("nextbutton_disable.png", Texture.class);
        game.getStage().b("periwinkle.mp3", Music.class);
        game.getStage().b("play_button.png", Texture.class);
        game.getStage().b("play_button2.png", Texture.class);
        game.getStage().b("rating.png", Texture.class);
        game.getStage().b("replay_button.png", Texture.class);
        game.getStage().b("return_button.png", Texture.class);
        game.getStage().b("star.png", Texture.class);
        game.getStage().b("star2.png", Texture.class);
        game.getStage().b("star_empty.png", Texture.class);
        game.getStage().b("star_empty2.png", Texture.class);
        game.getStage().b("start_tile.png", Texture.class);
        game.getStage().b("swipe_sound.wav", Sound.class);
        game.getStage().b("tile.png", Texture.class);
        game.getStage().b("tile_brick.png", Texture.class);
        game.getStage().b("tile_error.png", Texture.class);
        game.getStage().b("tile_ice.png", Texture.class);
        game.getStage().b("tile_light.png", Texture.class);
        game.getStage().b("tile_rock.png", Texture.class);
        game.getStage().b("tile_selected.png", Texture.class);
        game.getStage().b("tile_success.png", Texture.class);
        game.getStage().b("title.png", Texture.class);
        game.getStage().b("touch_sound.wav", Sound.class);
        game.getStage().b("treasure_chest_mini.png", Texture.class);
        game.getStage().b("treasure_chest_open.png", Texture.class);
        game.getStage().b("victory.wav", Sound.class);
        game.getStage().b("you_lose.png", Texture.class);
        game.getStage().b("you_win.png", Texture.class);
        
        
        // The font is queued along with everything else, so text is only drawn by screens that run
        // after loading finishes.
        game.getStage().b("fonts/font.fnt", BitmapFont.class);
    };

    @Override
    public void b() {};

    @Override
    public void c() {};

    @Override
    public void d() {};
    
    @Override
    public void render(float delta) {
        Gdx.g.glClearColor(1, 1, 1, 1);
        Gdx.g.glClear(GL20.GL_COLOR_BUFFER_BIT);
        
        // Once every queued asset is loaded, continue to the menu
		if (game.getStage().a()) {
            // loadAssets runs before the state switch, so whatever it prepares is ready for the
            // menu's first frame. This frame still draws the progress circles below after the
            // switch.
            game.loadAssets();
			game.setState(game.getMenuState());
		}
        
        camera.a();
        game.getBatch().a(camera.f_3);
        
        game.getBatch().b();
        
        drawProgress();
      		
        game.getBatch().c();
    }
    
    @Override
    public void onPress(float x, float y) {};
    
    @Override
    public void onRelease(float x, float y) {}

    @Override
    public void onDrag(float x, float y) {};
    
    @Override
    public void onKey(int keycode) {}
    
    /**
     * The three extra pairs are copied from the first pair, so all eight sprites share the two
     * textures and only their positions differ.
     */
    private void createCircles() {
        emptyCircle1 = new Sprite(game.getStage().a("circle.png", Texture.class));
        fullCircle1 = new Sprite(game.getStage().a("big_circle.png", Texture.class));		
		
		emptyCircle2 = new Sprite(emptyCircle1);
		fullCircle2 = new Sprite(fullCircle1);
		
		emptyCircle3 = new Sprite(emptyCircle1);
		fullCircle3 = new Sprite(fullCircle1);
		
		emptyCircle4 = new Sprite(emptyCircle1);
		fullCircle4 = new Sprite(fullCircle1);
        
        // The circles sit at 216, 432, 648 and 864, the fifths of the 1080 width, all at height
        // 960.
        emptyCircle1.b(216, 960);
        fullCircle1.b(216, 960);
        
        emptyCircle2.b(432, 960);
        fullCircle2.b(432, 960);
        
        emptyCircle3.b(648, 960);
        fullCircle3.b(648, 960);
        
        emptyCircle4.b(864, 960);
        fullCircle4.b(864, 960);
    }
    
    /**
     * Each circle fills at another quarter of progress. The last one needs 0.95 rather than 1.0,
     * so all four show full just before loading ends. For example, progress 0.6 shows two full and
     * two empty circles.
     */
    private void drawProgress() {
        float progress = game.getStage().c();
        if (progress >= 0.25f)
			fullCircle1.a(game.getBatch());
		else
			emptyCircle1.a(game.getBatch());
		
		if (progress >= 0.5f)
			fullCircle2.a(game.getBatch());
		else
			emptyCircle2.a(game.getBatch());
		
		if (progress >= 0.75f)
			fullCircle3.a(game.getBatch());
		else
			emptyCircle3.a(game.getBatch());        
        
		if (progress >= 0.95f)
			fullCircle4.a(game.getBatch());
		else
			emptyCircle4.a(game.getBatch());
    }
}
