/*
 * Tracks how many of a fixed total have been collected and draws the count as "collected/total"
 * beside its sprite. tryCollect adds an amount only when the result stays within total, canCollect
 * asks the same question without changing anything, and setTotal starts counting again from zero.
 */
package com.melvivel.AWayToTreasure;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class CounterItem extends SpriteEntity {   
    protected int total;
    protected int collected;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }
    
    public CounterItem(Sprite sprite, int total) {
        super(sprite);
        this.total = total;
        collected = 0;
    }
    
    public CounterItem(GameScreen game, String filename, int total) {
        super (game, filename);
        this.total = total;
        collected = 0;
    }
    
    @Override
    public void draw(GameScreen game) {
        super.draw(game);
        // The label starts 50 units right of the sprite's right edge, at its vertical middle; a
        // 64x64 sprite at (100, 200) puts it at (214, 232).
        game.drawText(collected + "/" + total, sprite.getX() + sprite.getWidth() + 50, sprite.getY() + sprite.getHeight() * 0.5f);
    }
    
    @Override
    public SpriteEntity copy() {
        // The copy keeps the sprite and total, but its collected count starts at zero, not the
        // current count.
        return new CounterItem(sprite, total);
    }
    
    public boolean isComplete() {
        return collected >= total;
    }
    
    public void setTotal(int total) {
        this.total = total;
        collected = 0;
    }
    
    public boolean tryCollect(int amount) {
        boolean success = false;
        // Adding is all-or-nothing: with total 5 and collected 4, tryCollect(2) returns false and
        // collected stays 4.
        if (collected + amount <= total) {
            collected += amount;
            success = true;
        } 
        return success;
    }
    
    public boolean canCollect(int amount) {
        return (collected + amount) <= total;
    }
    
    public int getTotal() {
        return total;
    }
    
    public int getCollected() {
        return collected;
    }
}
