/*
 * Shows the level buttons of two worlds laid side by side, 1080 units apart, and lets the player
 * scroll between them by dragging. A row of circles and a larger selector mark the current world.
 * Input comes as onPress, onDrag and onRelease: a press records the raw x and presses a button,
 * and a drag of 20 or more pixels scrolls every item and sets dragging. A release after a drag
 * snaps the items to the current world instead of acting; any other release opens the help screen,
 * a level board or the menu.
 */
package com.melvivel.AWayToTreasure;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LevelSelectScreen
    implements com.badlogic.gdx.Screen, TouchListener
{

    public LevelSelectScreen(GameScreen game1)
    {
        maxLevelsPerWorld = 20;
        lastTouchX = 0.0F;
        dragging = false;
        game = game1;
        camera = new com.badlogic.gdx.graphics.OrthographicCamera();
        camera.setToOrtho(false, 1080F, 1920F);
        backgroundTexture = new com.badlogic.gdx.graphics.Texture("background.jpg");
        levelItems = new ArrayList();
        returnButton = new PressableButton(game, "return_button.png", null, 0.2F);
        returnButton.setPosition(20F, 1920F - returnButton.getSprite().getHeight() - 20F);
        // initWorlds must run first because it sets worldCount, which initLevels uses for its
        // loops.
        initWorlds();
        initLevels();
    }

    private void initWorlds()
    {
        worldCount = 2;
        currentWorld = 0;
        worldCircles = new ArrayList();
        com.badlogic.gdx.graphics.g2d.Sprite circle = new com.badlogic.gdx.graphics.g2d.Sprite(new com.badlogic.gdx.graphics.Texture("circle.png"));
        // The first circle sits at 540 - worldCount * getWidth(), and circle k at circleStart + 2 * k *
        // getWidth(). With two worlds and getWidth() of 50 that gives x 440 and 540.
        float circleStart = 540F - worldCount * circle.getWidth();
        circle.setX(circleStart);
        circle.setCenterY(100F);
        worldCircles.add(circle);
        for(int i = 1; i < worldCount; i++)
        {
            // Later circles are copies of the first, sharing its texture and size.
            com.badlogic.gdx.graphics.g2d.Sprite newCircle = new com.badlogic.gdx.graphics.g2d.Sprite(circle);
            newCircle.setCenter(circleStart + newCircle.getWidth() * i * 2.0F, 100F);
            worldCircles.add(newCircle);
        }

        selector = new com.badlogic.gdx.graphics.g2d.Sprite(new com.badlogic.gdx.graphics.Texture("big_circle.png"));
        // The selector starts over circle 0, matching currentWorld 0.
        selector.setCenter(circleStart + circle.getWidth() * 0.5F, 100F);
    }

    private void initLevels()
    {
        // A single template is copied for each level, and setCount numbers the copies as world *
        // 20 + index + 1, so world 1, index 0 becomes level 21.
        StarCounter item = new StarCounter(game, "level_item.png", "level_item_disable.png", new ConditionalSprite(game, "star2.png", "star_empty2.png"), new CounterItem(game, "bread2.png", 0), 0.2F, 0);
        for(int world = 0; world < worldCount; world++)
        {
            for(int levels = 0; levels < maxLevelsPerWorld; levels++)
            {
                StarCounter copy = (StarCounter)item.copy();
                copy.setCount(world * maxLevelsPerWorld + levels + 1);
                // Column is levels % 4 and row is levels / 4, counted down from 300 below the top;
                // each world is shifted 1080 further right. Index 5 in world 1 goes to column 1,
                // row 1, x = getWidth() + 1080.
                copy.setPosition(copy.getSprite().getWidth() * (levels % 4) + world * 1080, (1920F - (1 + levels / 4) * copy.getSprite().getHeight()) - 300);
                levelItems.add(copy);
                // Level 40 is the last one
                if(copy.getCount() == 40)
                    break;
            }

        }

        // Each saved record fills and enables the item at index level - 1, so saved level numbers
        // must lie between 1 and 40 to stay inside the 40 items.
        for(Iterator iterator = game.getSaveData().getLevels().iterator(); iterator.hasNext();)
        {
            LevelProgress item1 = (LevelProgress)iterator.next();
            StarCounter currentLevel = (StarCounter)levelItems.get(item1.getLevel() - 1);
            currentLevel.setStars(item1.getScore(), item1.getMoves(), item1.getStars());
            currentLevel.setEnabled(true);
        }

        ((StarCounter)levelItems.get(0)).setEnabled(true);
        // Level 1 is enabled in every case. The item at index getLevelCount() is level number
        // count + 1, and the check against 40 keeps that index inside the list.
        if(game.getSaveData().getLevelCount() < 40)
            ((StarCounter)levelItems.get(game.getSaveData().getLevelCount())).setEnabled(true);
    }

    /**
     * Draws inside one batch begin and end: background, return button, level items, world circles,
     * then the selector last so it lies on top of its circle.
     */
    public void render(float delta)
    {
        com.badlogic.gdx.Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        com.badlogic.gdx.Gdx.gl.glClear(com.badlogic.gdx.graphics.GL20.GL_COLOR_BUFFER_BIT);
        camera.update();
        game.getBatch().setProjectionMatrix(camera.combined);
        game.getBatch().begin();
        game.getBatch().draw(backgroundTexture, 0.0F, 0.0F);
        returnButton.draw(game);
        StarCounter item;
        for(Iterator iterator = levelItems.iterator(); iterator.hasNext(); item.draw(game))
            item = (StarCounter)iterator.next();

        com.badlogic.gdx.graphics.g2d.Sprite s;
        for(Iterator iterator1 = worldCircles.iterator(); iterator1.hasNext(); s.draw(game.getBatch()))
            s = (com.badlogic.gdx.graphics.g2d.Sprite)iterator1.next();

        selector.draw(game.getBatch());
        game.getBatch().end();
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

    /**
     * Keeps the raw screen x before unprojecting, because onDrag measures its 20-pixel threshold
     * in raw x. The return button is tried first; otherwise the first level item that accepts the
     * press plays the sound and the loop ends.
     */
    public void onPress(float x, float y)
    {
        lastTouchX = x;
        com.badlogic.gdx.math.Vector3 pos = camera.unproject(new com.badlogic.gdx.math.Vector3(x, y, 0.0F));
        if(!returnButton.touchDown(pos.x, pos.y))
        {
            for(Iterator iterator = levelItems.iterator(); iterator.hasNext();)
            {
                StarCounter item = (StarCounter)iterator.next();
                if(!item.touchDown(pos.x, pos.y))
                    continue;
                game.playTouchSound();
                break;
            }

        } else
        {
            game.playTouchSound();
        }
    }

    public void onRelease(float x, float y)
    {
        // A release that ends a scroll only snaps the items into place and acts on no button.
        if(dragging)
        {
            dragging = false;
            repositionLevels();
            return;
        }
        com.badlogic.gdx.math.Vector3 pos = camera.unproject(new com.badlogic.gdx.math.Vector3(x, y, 0.0F));
        // The return button goes back to the menu. Otherwise the first item whose touchUp returns
        // true passes its count as the level number to the help screen or the game board.
        if(!returnButton.touchUp(pos.x, pos.y))
        {
            for(Iterator iterator = levelItems.iterator(); iterator.hasNext();)
            {
                StarCounter item = (StarCounter)iterator.next();
                if(!item.touchUp(pos.x, pos.y))
                    continue;
                // These levels open the help screen first
                if(item.getCount() == 1 || item.getCount() == 2 || item.getCount() == 10 || item.getCount() == 21 || item.getCount() == 31)
                {
                    HelpScreen help = (HelpScreen)game.getHelpState();
                    help.setLevel(item.getCount());
                    game.setState((TouchListener)help);
                    break;
                }
                GameBoardScreen levelStage = (GameBoardScreen)game.getLevelState();
                levelStage.setLevel(item.getCount());
                game.setState((TouchListener)levelStage);
                break;
            }

        } else
        {
            game.setState(game.getMenuState());
        }
    }

    public void onDrag(float x, float y)
    {
        // Over the return button this calls touchDown, which can press it; elsewhere the point
        // goes to each level item's onDrag until one returns true.
        com.badlogic.gdx.math.Vector3 pos = camera.unproject(new com.badlogic.gdx.math.Vector3(x, y, 0.0F));
        if(!returnButton.touchDown(pos.x, pos.y))
        {
            Iterator iterator = levelItems.iterator();
            do
            {
                if(!iterator.hasNext())
                    break;
                StarCounter item = (StarCounter)iterator.next();
                if(!item.onDrag(pos.x, pos.y))
                    continue;
                break;
            } while(true);
        }
        // Scrolling works in steps: once raw x has moved 20 or more since lastTouchX, the items
        // move four times that distance and lastTouchX resets, so a 25-pixel move shifts them by
        // 100.
        if(Math.abs(x - lastTouchX) >= 20F)
        {
            dragging = true;
            scroll((x - lastTouchX) * 4F);
            lastTouchX = x;
        }
    }

    public void onKey(int keyCode)
    {
        // Back key
        if(keyCode == com.badlogic.gdx.Input.Keys.BACK)
            game.setState(game.getMenuState());
    }

    private void scroll(float delta)
    {
        // On world 0, a positive delta is allowed only while the first item's getX() is at most 10.
        // On the last world, a negative delta is allowed only while that world's first item's getX()
        // is at least -10.
        if((currentWorld > 0 || delta <= 0.0F || ((StarCounter)levelItems.get(0)).getSprite().getX() <= 10F) && (currentWorld < worldCount - 1 || delta >= 0.0F || ((StarCounter)levelItems.get(currentWorld * maxLevelsPerWorld)).getSprite().getX() >= -10F))
        {
            StarCounter item;
            for(Iterator iterator = levelItems.iterator(); iterator.hasNext(); item.setPosition(item.getSprite().getX() + delta, item.getSprite().getY()))
                item = (StarCounter)iterator.next();

            // The first item of the current world, at index currentWorld * 20, decides the page.
            // Moving left past -108 advances currentWorld and moving right past 108 goes back one,
            // each only inside 0 to worldCount - 1; 108 is one tenth of the 1080 world width.
            if(delta < 0.0F && ((StarCounter)levelItems.get(currentWorld * maxLevelsPerWorld)).getSprite().getX() < -108F)
            {
                if(currentWorld < worldCount - 1)
                {
                    currentWorld++;
                    updateSelector();
                }
            } else
            if(delta > 0.0F && ((StarCounter)levelItems.get(currentWorld * maxLevelsPerWorld)).getSprite().getX() > 108F && currentWorld > 0)
            {
                currentWorld--;
                updateSelector();
            }
        }
    }

    private void updateSelector()
    {
        // A world index out of range leaves the selector where it was.
        if(currentWorld >= 0 && currentWorld < worldCount)
        {
            com.badlogic.gdx.graphics.g2d.Sprite worldCircle = (com.badlogic.gdx.graphics.g2d.Sprite)worldCircles.get(currentWorld);
            selector.setCenter(worldCircle.getX() + worldCircle.getWidth() * 0.5F, worldCircle.getY() + worldCircle.getHeight() * 0.5F);
        }
    }

    /**
     * Snaps every item to x = column * getWidth() + (world - currentWorld) * 1080 and keeps its y. With
     * currentWorld 1, items in world 1 start at x 0.
     */
    private void repositionLevels()
    {
        for(int world = 0; world < worldCount; world++)
        {
            for(int levels = 0; levels < maxLevelsPerWorld; levels++)
            {
                // Uses the same index order as initLevels, so item world * 20 + levels is the one
                // placed there at start.
                StarCounter item = (StarCounter)levelItems.get(world * maxLevelsPerWorld + levels);
                item.setPosition(item.getSprite().getWidth() * (levels % 4) + world * 1080 - currentWorld * 1080, item.getSprite().getY());
                if(item.getCount() == 40)
                    break;
            }

        }

    }

    /**
     * Indexes by level - 1 as initLevels does, so level must be 1 to 40. The next item to unlock
     * comes from the save data's count at call time, not from level.
     */
    public void setLevelResult(int level, int score, int moves, int stars)
    {
        StarCounter item = (StarCounter)levelItems.get(level - 1);
        item.setStars(score, moves, stars);
        item.setEnabled(true);
        if(game.getSaveData().getLevelCount() < 40)
            ((StarCounter)levelItems.get(game.getSaveData().getLevelCount())).setEnabled(true);
    }

    final GameScreen game;
    com.badlogic.gdx.graphics.OrthographicCamera camera;
    com.badlogic.gdx.graphics.Texture backgroundTexture;
    /**
     * Forty StarCounters in level order; the index is level - 1.
     */
    List levelItems;
    PressableButton returnButton;
    private List worldCircles;
    private com.badlogic.gdx.graphics.g2d.Sprite selector;
    private int worldCount;
    /**
     * Index of the world in view; drives the selector and the scroll limits.
     */
    private int currentWorld;
    private final int maxLevelsPerWorld;
    /**
     * Raw screen x of the last press or scroll step.
     */
    private float lastTouchX;
    /**
     * Set once a drag has scrolled; cleared by the next release.
     */
    private boolean dragging;
}
