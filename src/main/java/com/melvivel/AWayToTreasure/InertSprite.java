package com.melvivel.AWayToTreasure;

import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Lớp đơn giản hiển thị một đối tượng không phản hồi thao tác chạm.
 * <p>
 * InertSprite kế thừa ItemActor và về cơ bản tương tự, nhưng luôn bỏ qua việc
 * chạm xuống và thả chạm.
 *
 */
public class InertSprite extends ItemActor {

    /**
     * Tạo một bản sao của InertSprite này và trả về lớp đó dưới dạng một đối tượng mới.
     * 
     * @return Bản sao của đối tượng này.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }
    
    public InertSprite(Sprite sprite) {
        super(sprite); // Call superclass constructor with appropriate input parameters
    }
    
    public InertSprite(GameScreen screen, String sprite) {
        super(screen, sprite); // Call superclass constructor with appropriate input parameters
    }

     /**
     * Trả về một đối tượng InertSprite mới có cùng sprite.
     */
    @Override
    public SpriteEntity copy() {
        // Only the sprite is passed, so any other field starts at its constructor default.
        return new InertSprite(sprite);
    }
    
    /**
     * Đối tượng không phản hồi khi bị chạm xuống.
     * 
     * @param x - Vị trí X của điểm chạm.
     * 
     * @param y - Vị trí Y của điểm chạm.
     * 
     * @return Luôn là false.
     */
    @Override
    public boolean touchDown(float x, float y) {
        // Both touch methods return false without a hit test, so no touch is reported even on the
        // object; contains and hitTest still answer.
        return false;
    }
    
    /**
     * Đối tượng không phản hồi khi được thả chạm.
     * 
     * @param x - Vị trí X của điểm thả.
     * 
     * @param y - Vị trí Y của điểm thả.
     * 
     * @return Luôn là false.
     */
    @Override
    public boolean touchUp(float x, float y) {
        return false;
    }
    
}
