package com.melvivel.AWayToTreasure;

import com.badlogic.gdx.graphics.g2d.Sprite;

/** 
 * Lớp hiển thị một đối tượng với hành vi mặc định của ItemActor.
 * <p>
 * PassiveSprite chỉ chuyển mọi lời gọi cho lớp cha.
 *
 */
public class PassiveSprite extends ItemActor{

    /**
     * Tạo bản sao của PassiveSprite này và trả về nó như một đối tượng mới.
     * 
     * @return Bản sao của đối tượng này.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }
    
        
    /**
     * Every override in this class only calls super, so the object behaves exactly like ItemActor.
     */
    public PassiveSprite(Sprite input) { 
        super(input);
    }
    
    public PassiveSprite(GameScreen game, String srcSprite) { 
        super(game, srcSprite);
    }
    
    
    /**
     * Cập nhật trạng thái của đối tượng.
     */
    @Override
    public void update() {
        super.update();
    }
    
    /**
     * Vẽ đối tượng lên màn hình.
     * 
     * @param screen - Màn hình mà đối tượng được vẽ trên.
     */
    @Override
    public void draw(GameScreen screen) {
        super.draw(screen);
    }
 
    /**
     * Kiểm tra xem đối tượng có được thả chạm hay không.
     * 
     * @param x - Vị trí X của điểm thả.
     * 
     * @param y - Vị trí Y của điểm thả.
     * 
     * @return Đối tượng có được thả chạm hay không.
     */
    @Override
    public boolean touchUp(float x, float y) {
        return super.touchUp(x, y);
    }

    /**
     * Kiểm tra xem đối tượng có bị chạm xuống hay không.
     * 
     * @param x - Vị trí X của điểm chạm.
     * 
     * @param y - Vị trí Y của điểm chạm.
     * 
     * @return Đối tượng có bị chạm hay không.
     */
    @Override
    public boolean touchDown(float x, float y) {
        return super.touchDown(x, y);
    }

    /**
     * Kiểm tra xem đối tượng có chứa điểm (x, y) hay không.
     * 
     * @param x - Vị trí X của điểm.
     * 
     * @param y - Vị trí Y của điểm.
     * 
     * @return Đối tượng có chứa điểm hay không.
     */
    @Override
    public boolean contains(float x, float y) {
        // In SpriteEntity contains runs the same test as hitTest.
        return super.contains(x, y);
    }
    
    /**
     * Tạo một PassiveSprite mới có cùng sprite.
     * 
     * @return PassiveSprite mới.
     */
    @Override
    public SpriteEntity copy() {
        // Only the sprite is passed, so any other field starts at its constructor default.
        return new PassiveSprite(sprite);
    }
    
}
