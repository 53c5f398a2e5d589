/*
 * Builds its sprites once for a level and is refreshed through setResult. Touches are unprojected
 * through a 1080 by 1920 camera and passed to the buttons. A press plays the touch sound for the
 * first button hit, checking next, then replay, then menu. A release acts: replay reloads the
 * board, next advances it, and menu goes to the treasure screen, as the back key also does.
 */
package com.melvivel.AWayToTreasure;

/**
 * Result screen shown after a level. It shows the level, stars, bread, and the replay, menu and next
 * buttons.
 */
public class WinScreen
    implements com.badlogic.gdx.Screen, TouchListener
{

    public WinScreen(GameScreen game, int level)
    {
        camera = new com.badlogic.gdx.graphics.OrthographicCamera();
        camera.setToOrtho(false, 1080F, 1920F);
        this.game = game;
        this.level = level;
        background = new SpriteEntity(game, "background.jpg");
        background.setPosition(0.0F, 0.0F);
        winText = new SpriteEntity(game, "you_win.png");
        winText.setPosition(20F, 1920F - winText.getSprite().getHeight());
        // level is set above because initButtons reads it.
        initButtons();
        initStars();
        initBread();
    }

    private void initButtons()
    {
        replayButton = new PressableButton(game, "replay_button.png", "", 0.2F);
        menuButton = new PressableButton(game, "menu_button.png", "", 0.2F);
        nextButton = new FlaggedSprite(game, "nextbutton.png", "nextbutton_disable.png", "", 0.2F);
        // buttonX centres the replay button's width on x 540. Menu sits left of it and next sits
        // right, each with a 50 gap. If every getWidth() is 200, menu is at 190, replay at 440 and next
        // at 690.
        float buttonX = 540F - replayButton.getSprite().getWidth() / 2.0F;
        menuButton.setPosition((buttonX - menuButton.getSprite().getWidth()) - 50F, 768F);
        replayButton.setPosition(buttonX, 768F);
        nextButton.setPosition(buttonX + replayButton.getSprite().getWidth() + 50F, 768F);
        // Only enables it here; setResult both enables and disables it.
        if(level < 40)
            nextButton.setEnabled(true);
    }

    private void initStars()
    {
        leftStar = new ConditionalSprite(game, "star.png", "star_empty.png");
        // The centre and right stars are made with copy() from the left star before any of the
        // three is positioned.
        centerStar = (ConditionalSprite)leftStar.copy();
        rightStar = (ConditionalSprite)leftStar.copy();
        // Three stars centred on x 540, spaced one getWidth() apart. With getWidth() of 150 they are at 315, 465
        // and 615.
        float centerStarX = 540F - leftStar.getSprite().getWidth() / 2.0F;
        leftStar.setPosition(centerStarX - leftStar.getSprite().getWidth(), 576F);
        centerStar.setPosition(centerStarX, 576F);
        rightStar.setPosition(centerStarX + leftStar.getSprite().getWidth(), 576F);
    }

    private void initBread()
    {
        bread = new CounterItem(game, "bread.png", 0);
        // x is 40 percent of the space left beside the sprite: with getWidth() of 100, (1080 - 100) * 0.4
        // = 392.
        bread.setPosition((1080F - bread.getSprite().getWidth()) * 0.4F, 384F);
    }

    /**
     * All drawing happens inside one batch begin and end, with the background first.
     */
    public void render(float delta)
    {
        com.badlogic.gdx.Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        com.badlogic.gdx.Gdx.gl.glClear(com.badlogic.gdx.graphics.GL20.GL_COLOR_BUFFER_BIT);
        camera.update();
        game.getBatch().setProjectionMatrix(camera.combined);
        game.getBatch().begin();
        background.draw(game);
        winText.draw(game);
        // Set to 2,2 only for the level number, then back to 1,1 so the text drawn later is
        // unaffected.
        game.getFont().getData().setScale(2.0F, 2.0F);
        game.drawText(String.valueOf(level), 100F, 1820F);
        game.getFont().getData().setScale(1.0F, 1.0F);
        drawButtons();
        drawStars();
        drawBread();
        game.getBatch().end();
    }

    private void drawButtons()
    {
        menuButton.draw(game);
        replayButton.draw(game);
        nextButton.draw(game);
    }

    private void drawStars()
    {
        leftStar.draw(game);
        centerStar.draw(game);
        rightStar.draw(game);
    }

    private void drawBread()
    {
        bread.draw(game);
    }

    public void resize(int width, int height)
    {
    }

    public void show()
    {
    }

    public void hide()
    {
    }

    public void pause()
    {
    }

    public void resume()
    {
    }

    public void dispose()
    {
    }

    public void onPress(float x, float y)
    {
        com.badlogic.gdx.math.Vector3 pos = camera.unproject(new com.badlogic.gdx.math.Vector3(x, y, 0.0F));
        handleTouchDown(pos.x, pos.y);
    }

    /**
     * Stops at the first button that reports a press, so one touch plays at most one sound.
     */
    private void handleTouchDown(float x, float y)
    {
        if(nextButton.touchDown(x, y))
            game.playTouchSound();
        else
        if(replayButton.touchDown(x, y))
            game.playTouchSound();
        else
        if(menuButton.touchDown(x, y))
            game.playTouchSound();
    }

    public void onRelease(float x, float y)
    {
        com.badlogic.gdx.math.Vector3 pos = camera.unproject(new com.badlogic.gdx.math.Vector3(x, y, 0.0F));
        handleTouchUp(pos.x, pos.y);
    }

    private void handleTouchUp(float x, float y)
    {
        // Checks replay, then menu, then next, and only the first button whose touchUp returns
        // true acts. The board screen becomes the active state before loadLevel or nextLevel is
        // called on it.
        if(replayButton.touchUp(x, y))
        {
            GameBoardScreen boardScreen = (GameBoardScreen)game.getLevelState();
            game.setState((TouchListener)boardScreen);
            boardScreen.loadLevel();
        } else
        if(menuButton.touchUp(x, y))
            game.setState(game.getTreasureState());
        else
        if(nextButton.touchUp(x, y))
        {
            GameBoardScreen boardScreen = (GameBoardScreen)game.getLevelState();
            game.setState((TouchListener)boardScreen);
            boardScreen.nextLevel();
        }
    }

    public void onDrag(float x, float y)
    {
        // The chain stops at the first button that contains the point, and that button's onDrag
        // also clears its pressed scale.
        com.badlogic.gdx.math.Vector3 pos = camera.unproject(new com.badlogic.gdx.math.Vector3(x, y, 0.0F));
        if(!nextButton.onDrag(pos.x, pos.y))
            if(!replayButton.onDrag(pos.x, pos.y))
                menuButton.onDrag(pos.x, pos.y);
    }

    public void onKey(int keyCode)
    {
        // Back key
        if(keyCode == com.badlogic.gdx.Input.Keys.BACK)
            game.setState(game.getTreasureState());
    }

    public void setResult(int level, int stars, int totalBread, int bread)
    {
        this.level = level;
        // The same 40-level limit as in initButtons.
        if(level < 40)
            nextButton.setEnabled(true);
        else
            nextButton.setEnabled(false);
        // Visible flags by star count: 3 clears all three, 2 keeps only the right star, and 1
        // keeps centre and right. Any other value, including 0 or above 3, sets all three.
        if(stars == 3)
        {
            leftStar.setVisible(false);
            centerStar.setVisible(false);
            rightStar.setVisible(false);
        } else
        if(stars == 2)
        {
            leftStar.setVisible(false);
            centerStar.setVisible(false);
            rightStar.setVisible(true);
        } else
        if(stars == 1)
        {
            leftStar.setVisible(false);
            centerStar.setVisible(true);
            rightStar.setVisible(true);
        } else
        {
            leftStar.setVisible(true);
            centerStar.setVisible(true);
            rightStar.setVisible(true);
        }
        // The total is set before tryCollect receives bread.
        this.bread.setTotal(totalBread);
        this.bread.tryCollect(bread);
    }

    ConditionalSprite leftStar;
    ConditionalSprite centerStar;
    ConditionalSprite rightStar;
    CounterItem bread;
    PressableButton replayButton;
    PressableButton menuButton;
    /**
     * A FlaggedSprite rather than a PressableButton, so it can be enabled or disabled by level.
     */
    FlaggedSprite nextButton;
    com.badlogic.gdx.graphics.OrthographicCamera camera;
    GameScreen game;
    /**
     * Level number drawn at the top and compared with 40 to enable next.
     */
    int level;
    SpriteEntity background;
    SpriteEntity winText;
}
