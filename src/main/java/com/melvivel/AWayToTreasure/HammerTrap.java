package com.melvivel.AWayToTreasure;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import java.util.List;

/**
 * Lớp cây búa mà người chơi có thể kéo trên màn hình.
 * <p>
 * Khi không bị kéo, búa tự di chuyển dần về vị trí đích. Khi đập, hình búa
 * được phóng to dần cho đến khi đạt tỉ lệ tối đa rồi trở về trạng thái bình
 * thường.
 *
 */
public class HammerTrap extends SpriteEntity {

    // Thiết lập trạng thái bên trong của cái búa
    public enum HammerState {
        MOVING,   // Búa đang bị người dùng kéo
        HITING,  // Búa đang trong giai đoạn đập
        LOSE,    // Trạng thái thua
        NONE     // Búa không bị kéo, tự quay về đích
    }

    /**
     * Distance moved per update() on each axis while returning to the target; within this distance
     * the hammer snaps onto it.
     */
    final float moveSpeed = 10.0f;   // Tốc độ mà búa di chuyển
    protected boolean active = false;    // Búa có đang hoạt động hay không
    final float hitStep = .04f;     // Mức tăng tỉ lệ của hình búa mỗi lần cập nhật
    /**
     * hit() starts at (1, 1) and update() adds hitStep until maxScale, so a hit lasts about (2 -
     * 1) / 0.04 = 25 updates.
     */
    final float maxScale = 2.0f;
    /**
     * Each constructor wraps the given sprites in new Sprite objects, so copies never share
     * target, hammer or badge.
     */
    protected Sprite target;     // Đích đến tự động của cái búa
    protected HammerState state;  // Trạng thái hiện tại của cây búa
    protected Sprite hammer;     // Hình ảnh của cây búa trong chế độ đập
    protected Sprite badge;      // Huy hiệu hiển thị một con số bên dưới búa

    /**
     * Tạo một bản sao của HammerTrap này và trả về lớp đó dưới dạng một đối
     * tượng mới.
     *
     * @return bản sao của đối tượng này
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    /**
     * Đặt thuộc tính 'active' của lớp
     *
     * @param isActive búa có hoạt động hay không
     */
    public void setActive(boolean isActive) {
        active = isActive;
    }
    /*
     * Trả về trạng thái bên trong hiện tại của cái búa.
     * 
     * @return Trạng thái bên trong của cái búa.
     */

    public HammerState getState() {
        return state;
    }

    /*
     * Đặt trạng thái bên trong của cái búa thành enum được chuyển vào.
     * 
     * @param newState - trạng thái mới được đặt thành.
     */
    public void setState(HammerState newState) {
        state = newState;
    }

    public Sprite getBadge() {
        return badge;
    }

    public HammerTrap(Sprite sprite, Sprite tgSprite,
            Sprite hSprite, Sprite bSprite) {
        super(sprite);
        target = new Sprite(tgSprite);
        state = HammerState.NONE;
        hammer = new Sprite(hSprite);
        badge = new Sprite(bSprite);
    }

    public HammerTrap(GameScreen screen, String sprite, String targetTexture,
            String hammerTexture, String badgeTexture) {
        super(screen, sprite);
        target = new Sprite(screen.getStage().get(targetTexture, Texture.class));
        state = HammerState.NONE;
        hammer = new Sprite(screen.getStage().get(hammerTexture, Texture.class));
        badge = new Sprite(screen.getStage().get(badgeTexture, Texture.class));
    }

    // Tạo một bản sao của HammerTrap này và trả về lớp đó dưới dạng một SpriteEntity mới.
    @Override
    public SpriteEntity copy() {
        // All four sprites are copied, but state restarts at NONE and active at false in the new
        // object.
        return new HammerTrap(sprite, target, hammer, badge);
    }

    // Đặt vị trí cho búa và đích; huy hiệu được đặt ngay bên dưới
    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        target.setPosition(x, y);
        // The badge sits 0.8 of its own getHeight() below y: y = 300 with getHeight() = 50 puts it at 260.
        badge.setPosition(x, y - 0.8f * badge.getHeight());
    }

    /*
     * Vẽ đích, huy hiệu và cái búa trên màn hình.
     * 
     * @param game - Màn hình mà đối tượng được vẽ trên.
     */
    @Override
    public void draw(GameScreen game) {
        target.draw(game.getBatch());
        badge.draw(game.getBatch());
        // The font is shared, so the (1, 1) call after drawText must stay to leave it as other
        // text expects. The badge always shows the number 2.
        game.getFont().getData().setScale(0.5f, 0.5f);
        game.drawText(String.valueOf(2), badge.getX() + badge.getWidth(), badge.getY() + badge.getHeight() * 0.5f);
        game.getFont().getData().setScale(1.0f, 1.0f);
        // The main sprite is drawn when LOSE, or when active and not HITING; the hammer image only
        // while HITING; when inactive and not HITING only target and badge appear.
        if (state != HammerState.LOSE && (!active || state == HammerState.HITING)) {
            if (state == HammerState.HITING) {
                hammer.draw(game.getBatch());
            }
        } else {
            super.draw(game);
        }
    }

    /*
     * Kiểm tra xem đối tượng đầu tiên trong danh sách có phải SimpleSprite hoặc
     * SwipeArea hay không.
     * 
     * @param intersect - Danh sách các đối tượng ItemActor mà cây búa đang chạm tới.
     * 
     * @return Cây búa có thể đập hay không.
     */
    public boolean canHit(List<ItemActor> intersect) {
        // Only the first entry counts, so list order decides the result; an empty list means no
        // hit.
        return !intersect.isEmpty()
                && (intersect.get(0) instanceof SimpleSprite
                || intersect.get(0) instanceof SwipeArea);
    }

    /*
     * Nếu búa đang hoạt động, được chạm vào và không đang đập, chuyển sang
     * trạng thái bị kéo.
     * 
     * @param x - Tọa độ X của điểm chạm.
     * 
     * @param y - Tọa độ Y của điểm chạm.
     * 
     * @return Búa có bắt đầu bị kéo hay không.
     */
    @Override
    public boolean touchDown(float x, float y) {
        // An inactive hammer ignores touches, and a hit in progress cannot be interrupted by one.
        if (active && super.touchDown(x, y) && state != HammerState.HITING) {
            state = HammerState.MOVING;
            return true;
        }
        return false;
    }

    /*
     * Nếu búa đang hoạt động, được thả tại vị trí của nó và không đang đập, đưa
     * búa về trạng thái NONE.
     * 
     * @param x - Tọa độ X của điểm thả.
     * 
     * @param y - Tọa độ Y của điểm thả.
     * 
     * @return Búa có được thả hay không.
     */
    @Override
    public boolean touchUp(float x, float y) {
        // Returning to NONE lets update() start pulling the hammer back to its target.
        if (active && super.touchUp(x, y) && state != HammerState.HITING) {
            state = HammerState.NONE;
            return true;
        }
        return false;
    }

    /*
     * Nếu búa đang bị kéo, di chuyển búa tới điểm (x, y).
     * 
     * @param x - Tọa độ X của điểm kéo.
     * 
     * @param y - Tọa độ Y của điểm kéo.
     * 
     * @return Búa có được di chuyển hay không.
     */
    @Override
    public boolean contains(float x, float y) {
        // This override moves the sprite instead of testing containment and returns true only
        // while MOVING; hit tests should use hitTest.
        if (state == HammerState.MOVING) {
            sprite.setCenter(x, y);
            return true;
        }
        return false;
    }

    /*
     * Cập nhật đối tượng búa cho khung mới: búa tự di chuyển về đích hoặc tiếp
     * tục hiệu ứng đập.
     */
    @Override
    public void update() {
        super.update();
        // Di chuyển búa đến đích nếu nó đang hoạt động và ở trạng thái NONE
        if (active && state == HammerState.NONE) {
            // Each axis moves on its own by at most moveSpeed: x = 100 with target 125 gives 110,
            // 120, then 125 on the third update.
            float x = sprite.getX();
            float x1 = target.getX();
            if (Math.abs(x - x1) > moveSpeed) {
                if (x > x1) {
                    sprite.setX(x - moveSpeed);
                } else if (x < x1) {
                    sprite.setX(x + moveSpeed);
                }

            } else {
                sprite.setX(x1);
            }
            float y = sprite.getY();
            float y1 = target.getY();
            if (Math.abs(y - y1) > moveSpeed) {
                if (y > y1) {
                    sprite.setY(y - moveSpeed);
                } else if (y < y1) {
                    sprite.setY(y + moveSpeed);
                }
            } else {
                sprite.setY(y1);
            }
        } else if (state == HammerState.HITING) {
            hammer.setScale(hammer.getScaleX() + hitStep, hammer.getScaleY() + hitStep);
            if (hammer.getScaleX() >= maxScale) {
                // Reset before leaving HITING so the next hit also starts from (1, 1); the state
                // goes to NONE, so the hammer then returns to its target.
                hammer.setScale(1, 1);
                state = HammerState.NONE;
            }
        }

    }

    /*
     * Khởi động trạng thái đập của búa.
     * 
     * @param x - Vị trí X nơi hình búa hiện lên.
     * 
     * @param y - Vị trí Y nơi hình búa hiện lên.
     */
    public void hit(float x, float y) {
        // Overrides any current state, including MOVING and LOSE.
        state = HammerState.HITING;
        hammer.setCenter(x, y);
        hammer.setScale(1, 1);
    }

}
