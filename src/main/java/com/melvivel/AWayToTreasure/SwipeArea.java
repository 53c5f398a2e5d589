package com.melvivel.AWayToTreasure;

import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Lớp định nghĩa một ItemActor mà người chơi có thể quẹt trên nó.
 * <p>
 * SwipeArea mở rộng ItemActor với chế độ chạm là quẹt (SWIPE).
 * 
 */
public class SwipeArea extends ItemActor {

    /**
     * Tạo bản sao của SwipeArea này và trả về lớp đó dưới dạng một đối tượng mới.
     * 
     * @return SpriteEntity mới là bản sao của đối tượng này.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    /**
     * Both constructors set SWIPE after the ItemActor constructor has run, so it replaces whatever
     * mode that set.
     */
    public SwipeArea(Sprite sprite) {
        super(sprite);
        // Đặt chế độ chạm là quẹt
        mode = ItemActor.TouchMode.SWIPE;
    }

    public SwipeArea(GameScreen screen, String tex) {
        super(screen, tex);
        mode = ItemActor.TouchMode.SWIPE;
    }

    // Trả về một đối tượng SwipeArea mới có cùng sprite
    @Override
    public SpriteEntity copy() {
        // Goes through the Sprite constructor, so the copy gets SWIPE mode too.
        return new SwipeArea(sprite);
    }

}
