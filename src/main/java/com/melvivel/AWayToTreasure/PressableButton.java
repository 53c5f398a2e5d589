/*
 * A text button that grows its sprite's scale by offset while pressed and shrinks it back on
 * release, or when a drag passes over it. The pressed flag makes sure each change is applied once.
 * touchDown reports a hit only when the button was not already pressed, while touchUp and onDrag
 * report any hit.
 */
package com.melvivel.AWayToTreasure;

public class PressableButton extends TextSprite
{

    public Object clone()
        throws CloneNotSupportedException
    {
        return copy();
    }

    public PressableButton(com.badlogic.gdx.graphics.g2d.Sprite sprite, String text, float pressOffset)
    {
        super(sprite, text);
        pressed = false;
        offset = pressOffset;
    }

    public PressableButton(GameScreen game, String spritePath, String text, float pressOffset)
    {
        super(game, spritePath, text);
        pressed = false;
        offset = pressOffset;
    }

    public SpriteEntity copy()
    {
        return new PressableButton(sprite, label, offset);
    }

    public void update()
    {
        super.update();
    }

    public boolean touchDown(float x, float y)
    {
        if(super.touchDown(x, y) && !pressed)
        {
            // With offset 0.2 and scale 1, a press gives 1.2 and the matching release returns the
            // scale to 1.0.
            sprite.setScale(sprite.getScaleX() + offset, sprite.getScaleY() + offset);
            pressed = true;
            return true;
        } else
        {
            return false;
        }
    }

    public boolean touchUp(float x, float y)
    {
        if(super.touchUp(x, y))
        {
            if(pressed)
            {
                sprite.setScale(sprite.getScaleX() - offset, sprite.getScaleY() - offset);
                pressed = false;
            }
            return true;
        } else
        {
            return false;
        }
    }

    public boolean onDrag(float x, float y)
    {
        // When super.contains returns true, a pressed button is reset exactly as on touchUp.
        if(super.contains(x, y))
        {
            if(pressed)
            {
                sprite.setScale(sprite.getScaleX() - offset, sprite.getScaleY() - offset);
                pressed = false;
            }
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * True between a grow and its matching shrink.
     */
    private boolean pressed;
    protected float offset;
}
