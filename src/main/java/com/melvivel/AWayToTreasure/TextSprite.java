package com.melvivel.AWayToTreasure;

import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Lớp hiển thị một biểu tượng và hiển thị nhãn bên trên biểu tượng đó.
 * <p>
 * TextSprite mở rộng SpriteEntity và vẽ thêm một nhãn văn bản bên trên biểu
 * tượng của thực thể.
 *
 */
public class TextSprite extends SpriteEntity {

    /**
     * May be null or empty; drawLabel then draws the sprite only and skips all font calls.
     */
    protected String label;

    /**
     * Tạo một bản sao của TextSprite này và trả về lớp đó dưới dạng một đối
     * tượng mới.
     *
     * @return SpriteEntity - bản sao của đối tượng này
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to copy(), so no CloneNotSupportedException is thrown in practice.
        return copy();
    }

    /**
     * Đặt nhãn của TextSprite thành 'label'.
     *
     * @param label Phiên bản mới của nhãn này
     */
    public void setLabel(String label) {
        this.label = label;
    }

    public TextSprite(Sprite sprite, String label) {
        super(sprite);
        this.label = label;
    }

    public TextSprite(GameScreen screen, String texture, String label) {
        super(screen, texture);
        this.label = label;
    }

    // Vẽ biểu tượng và nhãn
    @Override
    public void draw(GameScreen screen) {
        super.draw(screen);
        drawLabel(screen);
    }

    // Cập nhật trạng thái của đối tượng
    @Override
    public void update() {
        super.update();
    }

    // Vẽ nhãn của TextSprite bên trên biểu tượng của nó. Nhãn được căn giữa trên
    // biểu tượng, dùng phông chữ của màn hình với tỉ lệ bằng tỉ lệ của biểu tượng.
    protected void drawLabel(GameScreen screen) {
        if (label != null && !label.isEmpty()) {
            GlyphLayout size = new GlyphLayout(screen.getFont(), label);
            screen.getFont().getData().setScale(sprite.getScaleX(), sprite.getScaleY());
            // The x term centres the text on the sprite: with getX() = 100, getWidth() = 80 and a text width
            // size.width = 40 the label starts at 100 + 0.5 * (80 - 40) = 120.
            screen.getFont().draw(screen.getBatch(), label,
                    sprite.getX() + .5f * (sprite.getWidth() - size.width),
                    .5f * (size.height + sprite.getHeight()) + sprite.getY());
            // The font is shared through GameScreen, so this (1, 1) call must stay after the draw;
            // HammerTrap and StarCounter end their own text with the same call.
            screen.getFont().getData().setScale(1, 1);
        }
    }

    // Trả về một TextSprite mới có cùng giá trị với đối tượng này
    @Override
    public SpriteEntity copy() {
        // The new object gets its own Sprite copy through the SpriteEntity constructor but shares
        // the label string.
        return new TextSprite(sprite, label);
    }

}
