/*
 * Shows a help page before a level: the background and crown, a picture for that level with
 * instructions in small text, and a "Tap to continue!" prompt. render picks the page from the
 * stored level, and any other level shows only the shared parts. A release anywhere, or the back
 * key, passes the level to the board screen from game.getLevelState() and makes it the current
 * state. setLevel changes both the page drawn and the level passed on.
 */
package com.melvivel.AWayToTreasure;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;

public class HelpScreen implements Screen, TouchListener {
   
    final GameScreen game;
    OrthographicCamera camera;
    
    private int level;
    
    SpriteEntity background;
    SpriteEntity crown;
    SpriteEntity helpLevel1;
    SpriteEntity helpLevel3;
    SpriteEntity helpLevel10;
    SpriteEntity helpLevel21;
    SpriteEntity helpLevel31;
    
    public HelpScreen(GameScreen game, int level) {
        this.game = game;
        camera = new OrthographicCamera();
        // Virtual 1080x1920 screen with y pointing up; the pictures and text below are placed in
        // these units.
        camera.setToOrtho(false, 1080, 1920);
        
        this.level = level;
        background = new SpriteEntity(game, "background.jpg");
        background.setPosition(0, 0);
        
        crown = new SpriteEntity(game, "crown.png");
        // The crown is centred on the middle column at x=540, near the top.
        crown.getSprite().setCenter(540, 1728);
        
        helpLevel1 = new SpriteEntity(game, "help_level1.png");
        // This picture sits at the left edge, while the others are centred on x=540; a 600-wide
        // picture would start at x=240.
        helpLevel1.setPosition(0, 1020);
        
        helpLevel3 = new SpriteEntity(game, "help_level3.png");
        helpLevel3.setPosition(540 - helpLevel3.getSprite().getWidth() * 0.5f, 1020);
        
        helpLevel10 = new SpriteEntity(game, "help_level10.png");
        helpLevel10.setPosition(540 - helpLevel10.getSprite().getWidth() * 0.5f, 1020);
        
        helpLevel21 = new SpriteEntity(game, "help_level21.png");
        helpLevel21.setPosition(540 - helpLevel21.getSprite().getWidth() * 0.5f, 1020);
        
        helpLevel31 = new SpriteEntity(game, "help_level31.png");
        helpLevel31.setPosition(540 - helpLevel31.getSprite().getWidth() * 0.5f, 1020);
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
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.update();
        
        game.getBatch().setProjectionMatrix(camera.combined);
        game.getBatch().begin();
        
        background.draw(game);
        crown.draw(game);
        
        // This test is separate from the chain below, but no level can match both, so at most one
        // page is drawn.
        if (level == 1) {
            drawLevel1Help();
        }
        
        if (level == 2) {
            drawLevel3Help();
        } else if (level == 10) {
            drawLevel10Help();
        } else if (level == 21) {
            drawLevel21Help();
        } else if (level == 31) {
            drawLevel31Help();
        }
        
        // Drawn after the page helper has reset the font scale to 1, so the prompt appears at
        // normal size.
        game.drawText("Tap to continue!", 540, 200);
       
        game.getBatch().end();
    }
    
    void drawLevel1Help() {
        // Each helper shrinks the shared font to 0.6 for its own text and sets it back to 1.0 at
        // the end; without the reset, the prompt and any later text would stay small.
        game.getFont().getData().setScale(0.6f);
        
        helpLevel1.draw(game);
        
        // The two labels sit over the picture, which rises from y=1020; the instruction lines go
        // below it, 96 or 48 units apart.
        game.drawText("TREASURE", 150, 1500);
        game.drawText("START", 400, 1050);
        
        game.drawText("Drag tiles on the light way.", 540, 960);
        game.drawText("You will WIN", 540, 864);
        game.drawText("if the START tile", 540, 816);
        game.drawText("is connected the TREASURE.", 540, 768);
        
        game.getFont().getData().setScale(1.0f);
    }
    
    void drawLevel3Help() {
        game.getFont().getData().setScale(0.6f);
        
        helpLevel3.draw(game);
        
        game.drawText("Drag to left, right,", 540, 960);
        game.drawText("up, down, or diagonal", 540, 864);
        game.drawText("to move rock tiles.", 540, 768);
        
        game.getFont().getData().setScale(1.0f);
    }
    
    void drawLevel31Help() {
        game.getFont().getData().setScale(0.6f);
        
        helpLevel31.draw(game);
        
        game.drawText("Using hammer", 540, 960);
        game.drawText("to smash ice tiles.", 540, 912);
        
        game.getFont().getData().setScale(1.0f);
    }
    
    void drawLevel21Help() {
        game.getFont().getData().setScale(0.6f);
        
        helpLevel21.draw(game);
        
        game.drawText("Swipe to move ice tiles.", 540, 960);
        
        game.getFont().getData().setScale(1.0f);
    }
    
    void drawLevel10Help() {
        game.getFont().getData().setScale(0.6f);
        
        helpLevel10.draw(game);
        
        game.drawText("Using hammer to smash bricks.", 540, 960);
        
        game.getFont().getData().setScale(1.0f);
    }
    
    @Override
    public void onPress(float x, float y) {};
    
    @Override
    public void onRelease(float x, float y) {
        // The level is handed over before the board screen becomes current.
        GameBoardScreen boardScreen = (GameBoardScreen) game.getLevelState();
        boardScreen.setLevel(level);
        game.setState(boardScreen);
    }
    
    @Override
    public void onDrag(float x, float y) {};
    
    @Override
    public void onKey(int keycode) {
        if (keycode == Keys.BACK) {
            // Back behaves exactly like a tap.
            GameBoardScreen boardScreen = (GameBoardScreen) game.getLevelState();
            boardScreen.setLevel(level);
            game.setState(boardScreen);
        }
    }
    
    public void setLevel(int level) {
        // Only stores the level; the page changes on the next render.
        this.level = level;
    }
}
