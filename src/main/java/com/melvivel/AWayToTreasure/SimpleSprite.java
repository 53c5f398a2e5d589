/*
 * A plain sprite item that adds nothing to ItemActor: clone and copy both return a new
 * SimpleSprite built from the same sprite reference.
 */
package com.melvivel.AWayToTreasure;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class SimpleSprite extends ItemActor {   
       
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }
    
    public SimpleSprite(Sprite sprite) {
        super(sprite);
    }
    
    public SimpleSprite(GameScreen game, String filename) {
        super (game, filename);
    } 
    
    @Override
    public SpriteEntity copy() {
        return new SimpleSprite(sprite);
    }
}
