package com.melvivel.AWayToTreasure;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Lớp hiển thị một hình ảnh trên màn hình cùng với một hình viền vẽ chồng lên
 * trên.
 * <p>
 * OutlinedSprite mở rộng ItemActor. Hình viền luôn được vẽ sau hình chính và
 * di chuyển cùng với nó.
 *
 */
public class OutlinedSprite extends ItemActor {

    /**
     * Stored as given, not copied; copies made by copy() share this Sprite, so setPosition on one
     * copy also moves the outline of the other.
     */
    protected Sprite outline;      // Đường viền của đối tượng đang hiển thị

    /**
     * Tạo bản sao của OutlinedSprite này và trả về lớp đó dưới dạng một đối
     * tượng mới. Đối tượng trả về là kiểu SpriteEntity.
     *
     * @return SpriteEntity - bản sao của đối tượng này
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public OutlinedSprite(Sprite sprite, Sprite outline) {
        super(sprite);
        this.outline = outline;
    }

    public OutlinedSprite(GameScreen screen, String tex, String outlineTex) {
        super(screen, tex);
        outline = new Sprite(screen.getStage().get(outlineTex, Texture.class));
    }

    // Trả về một đối tượng OutlinedSprite mới có cùng sprite, dùng chung đường viền
    @Override
    public SpriteEntity copy() {
        return new OutlinedSprite(sprite, outline);
    }

    // Vẽ OutlinedSprite bằng bộ xử lý lô của màn hình
    @Override
    public void draw(GameScreen screen) {
        super.draw(screen);
        // Drawn after the main sprite so the outline lies on top of it.
        outline.draw(screen.getBatch());
    }

    // Đặt vị trí cho cả hình chính và đường viền
    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        outline.setPosition(x, y);
    }

    // Kiểm tra để xem đối tượng trò chơi đã bị kích hoạt hay chưa, điều này tương
    // tự như chạm hoặc nhấn vào đối tượng. Đối với OutlinedSprite chỉ là một đối
    // tượng được vẽ, điều này luôn trả về false.
    @Override
    public boolean touchDown(float x, float y) {
        // Only touchDown is blocked; touchUp is not overridden and keeps the inherited behaviour.
        return false;
    }

}
