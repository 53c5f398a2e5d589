package com.melvivel.AWayToTreasure;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Đối tượng hiển thị một hình ảnh cùng với một hình phụ vẽ chồng lên trên.
 * <p>
 * ShadowedSprite mở rộng ItemActor. Hình phụ di chuyển cùng hình chính và đối
 * tượng không phản hồi khi bị chạm xuống.
 *
 */

public class ShadowedSprite extends ItemActor {

    /**
     * Stored without copying; a copy from copy() shares it, so positioning one copy moves the
     * shadow of the other.
     */
    protected Sprite shadow;       // Hình phụ được vẽ sau hình chính
    
    /**
     * Tạo bản sao của ShadowedSprite này và trả về nó như một đối tượng mới.
     * 
     * @return Bản sao của đối tượng này
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }
    
    public ShadowedSprite(Sprite source, Sprite shadow) {
        super(source);
        this.shadow = shadow;

    }
    public ShadowedSprite(GameScreen screen, String source, String shadow) {
        super(screen, source);
        this.shadow = new Sprite(screen.getStage().get(shadow, Texture.class));

    }
    
    /**
     * Vẽ hình chính rồi đến hình phụ.
     * 
     * @param screen - Màn hình mà đối tượng được vẽ trên.
     */
    @Override
    public void draw(GameScreen screen) {
        super.draw(screen);
        // Drawn after the main sprite, so it lies on top of it.
        shadow.draw(screen.getBatch());
    }
    
    /**
     * Tạo một ShadowedSprite mới có cùng sprite, dùng chung hình phụ.
     *
     * @return ShadowedSprite mới
    */
    @Override
    public SpriteEntity copy() {
        return new ShadowedSprite(sprite, shadow);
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
        // touchUp is not overridden and keeps the inherited behaviour.
        return false;
    }
    
    /**
     * Đặt vị trí cho cả hình chính và hình phụ.
     *
     * @param x - Vị trí X mới.
     * 
     * @param y - Vị trí Y mới.
     */
    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        shadow.setPosition(x, y);
    }
}
