package com.melvivel.AWayToTreasure;

import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Lớp hiển thị một đối tượng không phản hồi khi bị chạm xuống.
 * <p>
 * UnclickableSprite mở rộng ItemActor và cho trò chơi hiển thị một đối tượng mà
 * người thiết kế trò chơi không muốn người dùng tương tác.
 *
 */
public class UnclickableSprite extends ItemActor{

    /**
     * Tạo một bản sao của UnclickableSprite này và trả về nó như một đối tượng mới.
     * @return Bản sao của đối tượng này.
     */
    
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }
    
    public UnclickableSprite(Sprite sprite) {
        super(sprite);
    }
    
    public UnclickableSprite(GameScreen screen, String sprite) {
        super(screen, sprite);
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
        // Only touchDown is blocked; touchUp keeps the inherited behaviour.
        return false;
    }
    
    /**
     * Tạo một UnclickableSprite mới có cùng sprite.
     * 
     * @return UnclickableSprite mới
     */
    @Override
    public SpriteEntity copy() {
        // Only the sprite is passed, so any other field starts at its constructor default.
        return new UnclickableSprite(sprite);
    }
    
}
