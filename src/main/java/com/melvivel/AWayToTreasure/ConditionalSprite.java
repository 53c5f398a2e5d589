package com.melvivel.AWayToTreasure;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Lớp hiển thị một trong hai hình ảnh: hình gốc hoặc hình thay thế, tùy theo
 * một cờ.
 * <p>
 * Đối tượng ConditionalSprite mở rộng SpriteEntity. Khi cờ 'visible' là true,
 * hình thay thế được vẽ; ngược lại hình gốc được vẽ.
 *
 */
public class ConditionalSprite extends SpriteEntity {

    // Quyết định hình gốc hay hình thay thế được vẽ.
    protected boolean visible = true;
    // Hình thay thế, được vẽ khi 'visible' là true.
    protected Sprite alternate;

    /**
     * Tạo ra một bản sao của đối tượng ConditionalSprite này và trả về lớp đó như
     * một đối tượng mới. Đối tượng trả về là một SpriteEntity.
     *
     * @return SpriteEntity - Bản sao của đối tượng này.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }
    
    public ConditionalSprite(Sprite source, Sprite alt) {
        super(source);
        // alt is copied, so later setPosition calls do not move the caller's sprite.
        this.alternate = new Sprite(alt);
    }

    public ConditionalSprite(GameScreen screen, String sprite, String alt) {
        super(screen, sprite);
        this.alternate = new Sprite(screen.getStage().get(alt, Texture.class));
    }

    /*
     * Đặt cờ chọn hình được vẽ: true vẽ hình thay thế, false vẽ hình gốc.
     * 
     * @param isVisible - Giá trị mới của cờ.
     */
    public void setVisible(boolean isVisible) {
        // true selects the alternate image rather than hiding anything; both values draw one of
        // the two sprites.
        this.visible = isVisible;
    }

    /*
     * Trả về một bản sao mới của ConditionalSprite này.
     * 
     * @return Bản sao mới của ConditionalSprite này
     */
    @Override
    public SpriteEntity copy() {
        // visible is not copied; the new object starts at true and shows the alternate.
        return new ConditionalSprite(sprite, alternate);
    }

    /*
     * Cập nhật vị trí của cả hình gốc và hình thay thế.
     * 
     * @param x - Tọa độ X mới.
     * 
     * @param y - Tọa độ Y mới.
     */
    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        alternate.setPosition(x, y);
    }

    /*
     * Vẽ hình gốc nếu cờ là false, ngược lại vẽ hình thay thế.
     * 
     * @param game - Màn hình mà đối tượng được vẽ trên.
     */
    @Override
    public void draw(GameScreen game) {
        if (!visible) {
            super.draw(game);
        } else {
            alternate.draw(game.getBatch());
        }
    }

}
