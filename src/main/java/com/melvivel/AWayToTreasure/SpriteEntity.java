package com.melvivel.AWayToTreasure;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Lớp chứa một đối tượng trò chơi cơ bản: một biểu tượng.
 * <p>
 * Đối tượng SpriteEntity là đối tượng cơ bản mà chúng ta sử dụng trong trò
 * chơi. Đối tượng này được sử dụng để hiển thị và di chuyển biểu tượng trên màn
 * hình. Lớp này có thể được mở rộng để phù hợp với các yêu cầu cụ thể của trò
 * chơi.
 *
 */
public class SpriteEntity {

    /**
     * Owned by this entity; the constructor wraps the argument in a new Sprite, so later changes
     * here do not reach the caller's sprite.
     */
    protected Sprite sprite;

    /**
     * Tạo một bản sao của SpriteEntity này và trả về lớp đó dưới dạng một đối
     * tượng mới. Đối tượng trả về là kiểu SpriteEntity.
     *
     * @return SpriteEntity - bản sao của đối tượng này.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to copy(), so a subclass gets a matching clone by overriding copy() alone.
        return copy();
    }

    /**
     * Nhận và trả về biểu tượng của đối tượng.
     *
     * @return biểu tượng của đối tượng này.
     */
    public Sprite getSprite() {
        return sprite;
    }

    public SpriteEntity(Sprite sprite) {
        this.sprite = new Sprite(sprite); // Tạo một bản sao của biểu tượng đã chuyển vào.
    }

    public SpriteEntity(GameScreen screen, String texture) {
        sprite = new Sprite(screen.getStage().get(texture, Texture.class));
    }

    // Vẽ đối tượng với bộ xử lý lô của màn hình
    public void draw(GameScreen screen) {
        sprite.draw(screen.getBatch());
    }

    // Cập nhật trạng thái của đối tượng
    public void update() {
    }

    // Tạo bản sao của đối tượng này
    public SpriteEntity copy() {
        return new SpriteEntity(sprite);
    }

    // Kiểm tra để xem đối tượng trò chơi đã bị kích hoạt hay chưa, điều này tương
    // tự như chạm hoặc nhấn vào đối tượng.
    public boolean touchDown(float x, float y) {
        // touchDown and touchUp both fall back to hitTest here; subclasses override one or both to
        // ignore touches or to change state.
        return hitTest(x, y);
    }

    // Kiểm tra để xem đối tượng trò chơi đã bị kích hoạt hay chưa, điều này tương
    // tự như chạm hoặc nhấn vào đối tượng.
    public boolean touchUp(float x, float y) {
        return hitTest(x, y);
    }

    // Kiểm tra xem đối tượng trò chơi có chứa (x, y)
    public boolean contains(float x, float y) {
        // contains and hitTest run the same test here, but HammerTrap overrides contains to drag
        // itself, so a pure hit test should call hitTest.
        return sprite.getBoundingRectangle().contains(x, y);
    }

    // Kiểm tra xem đối tượng trò chơi có chứa (x, y)
    public boolean hitTest(float x, float y) {
        return sprite.getBoundingRectangle().contains(x, y);
    }

    public void setPosition(float x, float y) {
        sprite.setPosition(x, y);
    }

}
