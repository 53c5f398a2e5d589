package com.melvivel.AWayToTreasure;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Lớp hiển thị một biểu tượng có thể bật hoặc tắt mỗi khi được nhấn.
 * <p>
 * ToggleSprite kế thừa PressableButton. Khi được bật, hình thay thế được vẽ
 * thay cho hình gốc.
 *
 */
public class ToggleSprite extends PressableButton {
    
    /**
     * Stored as given, not copied; a copy from copy() shares it, so changes made through one reach
     * the other.
     */
    protected Sprite toggledSprite; // Hình được vẽ khi đang ở trạng thái bật
    protected boolean toggled; // Trạng thái bật hoặc tắt
    
    /**
     * Tạo một bản sao của ToggleSprite này và trả về lớp đó dưới dạng một đối
     * tượng mới.
     * @return Bản sao của đối tượng này.
    */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    /**
     * Trả về trạng thái bật hoặc tắt.
     */ 
    public boolean isToggled() {
        return toggled;
    }
    
    /**
     * Đặt trạng thái bật hoặc tắt.
     * @param gstt trạng thái mới
     */ 
    public void setToggled(boolean gstt) {
        this.toggled = gstt;
    }

    /**
     * Tạo ToggleSprite từ hình gốc và hình thay thế.
     * 
     * @param source Hình gốc
     * @param alt Hình thay thế
     * @param press Mức thay đổi tỉ lệ khi nhấn
    */
    public ToggleSprite(Sprite source, Sprite alt, float press) {
        // An empty label is passed to the button.
        super(source, "", press);
        this.toggledSprite = alt;
        toggled = false;
    }
    
    public ToggleSprite(GameScreen screen, String source, String alt, float press) {
        super(screen, source, "", press);
        this.toggledSprite = new Sprite(screen.getStage().get(alt, Texture.class));
        toggled = false;
    }

    
    
    /**
     * Đặt vị trí cho cả hình gốc và hình thay thế.
     * 
     * @param x - Vị trí X mới
     * 
     * @param y - Vị trí Y mới
     */
    @Override
    public void setPosition(float x, float y) {
        // Does not call super.setPosition, so nothing PressableButton positions beyond the main
        // sprite is moved here.
        sprite.setPosition(x, y);
        toggledSprite.setPosition(x, y);
    }
    
    /*
     * Khi bị chạm xuống, tăng tỉ lệ của hình thay thế.
     * 
     * @param x - Vị trí X của điểm chạm.
     * 
     * @param y - Vị trí Y của điểm chạm.
     * 
     * @return true nếu đối tượng bị chạm
     */
    @Override
    public boolean touchDown(float x, float y) {
        if(super.touchDown(x, y)){
            // touchDown adds offset and touchUp takes it away, each only on a hit; a release off
            // the object leaves the added offset in place.
            toggledSprite.setScale(toggledSprite.getScaleX() + offset, toggledSprite.getScaleY() + offset);
            return true;
        }
        return false;
    }

    /**
     * Khi được thả chạm, đảo trạng thái bật/tắt và khôi phục tỉ lệ của hình
     * thay thế.
     * 
     * @param x - Vị trí X của điểm thả.
     * 
     * @param y - Vị trí Y của điểm thả.
     * 
     * @return true nếu đối tượng được thả chạm
    */
    @Override
    public boolean touchUp(float x, float y) {
        if(super.touchUp(x, y)){
            // The state flips on release only, and only when the release hits the object.
            toggled = toggled ? false : true;
            toggledSprite.setScale(toggledSprite.getScaleX() - offset, toggledSprite.getScaleY() - offset);
            return true;
        }
        return false;
    }

    /**
     * Vẽ hình thay thế nếu đang bật, ngược lại vẽ hình gốc.
     * 
     * @param game - Màn hình mà đối tượng được vẽ trên.
    */
    @Override
    public void draw(GameScreen game) {
        // super.draw is never called; only one of the two sprites is drawn.
        if(toggled){   
            toggledSprite.draw(game.getBatch());
        }
        else{
            sprite.draw(game.getBatch());
        }
    }

    /** 
     * Tạo một ToggleSprite mới có cùng giá trị với đối tượng này.
     * 
     * @return ToggleSprite mới
    */
    @Override
    public SpriteEntity copy() {
        // toggled is not passed, so the copy starts off.
        return new ToggleSprite(sprite, toggledSprite, offset);
    }
    
}
