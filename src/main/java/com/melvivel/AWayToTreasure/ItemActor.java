/*
 * A sprite entity with a selection state that draws one of three overlay sprites on top of itself.
 * A hit in touchDown sets the state to SELECTED, other states come in through setState, and draw
 * reads the state each frame to pick the overlay. The overlays are static, so every item shares
 * them; while one is null, its state draws no overlay. Each item starts with state NONE and mode
 * DRAG, and mode has no setter.
 */
package com.melvivel.AWayToTreasure;

public class ItemActor extends SpriteEntity
{

    public Object clone()
        throws CloneNotSupportedException
    {
        return copy();
    }

    public ItemState getState()
    {
        return state;
    }

    public void setState(ItemState state)
    {
        this.state = state;
    }

    public TouchMode getMode()
    {
        return mode;
    }

    public ItemActor(com.badlogic.gdx.graphics.g2d.Sprite sprite)
    {
        super(sprite);
        state = ItemState.NONE;
        mode = TouchMode.DRAG;
    }

    public ItemActor(GameScreen game, String assetPath)
    {
        super(game, assetPath);
        state = ItemState.NONE;
        mode = TouchMode.DRAG;
    }

    public boolean touchDown(float x, float y)
    {
        if(super.touchDown(x, y))
        {
            state = ItemState.SELECTED;
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Builds a fresh item from the current sprite, so the copy starts at NONE rather than at the
     * source's state; clone returns this copy.
     */
    public SpriteEntity copy()
    {
        return new ItemActor(sprite);
    }

    public void draw(GameScreen game)
    {
        super.draw(game);
        if(state == ItemState.SELECTED && selectedSprite != null)
        {
            // The shared overlay is moved to this item's sprite before drawing, because its last
            // position belongs to whichever item drew it before.
            selectedSprite.setPosition(sprite.getX(), sprite.getY());
            selectedSprite.draw(game.getBatch());
        } else
        if(state == ItemState.SUCCESS && successSprite != null)
        {
            successSprite.setPosition(sprite.getX(), sprite.getY());
            successSprite.draw(game.getBatch());
        } else
        if(state == ItemState.ERROR && errorSprite != null)
        {
            errorSprite.setPosition(sprite.getX(), sprite.getY());
            errorSprite.draw(game.getBatch());
        }
    }

    public void setPosition(float x, float y)
    {
        sprite.setPosition(x, y);
    }

    protected ItemState state;
    protected TouchMode mode;
    public static com.badlogic.gdx.graphics.g2d.Sprite selectedSprite = null;
    public static com.badlogic.gdx.graphics.g2d.Sprite errorSprite = null;
    public static com.badlogic.gdx.graphics.g2d.Sprite successSprite = null;

    public static enum TouchMode
    {
        DRAG, SWIPE, NONE
    }

    public static enum ItemState
    {
        SELECTED, SUCCESS, ERROR, NONE
    }
}
