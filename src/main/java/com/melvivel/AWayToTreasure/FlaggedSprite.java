package com.melvivel.AWayToTreasure;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Lớp nút có thể được bật hoặc tắt.
 * <p>
 * FlaggedSprite mở rộng PressableButton. Khi được bật, nó hoạt động và được vẽ
 * như một nút bình thường; khi bị tắt, nó không phản hồi thao tác chạm và vẽ
 * hình dự phòng.
 *
 */
public class FlaggedSprite extends PressableButton {
    
    // Nút có đang được bật hay không
    protected boolean enabled = false;    
    // Hình được vẽ khi nút bị tắt
    protected Sprite fallback;                    
    
    /**
     * Tạo bản sao của FlaggedSprite này và trả về nó như một đối tượng mới.
     * 
     * @return Bản sao của đối tượng này
    */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }
    
    /**
     * A new FlaggedSprite starts disabled, so it ignores touches and draws fallback until
     * setEnabled(true) is called.
     */
    public FlaggedSprite(Sprite source, Sprite alt, String tex, float press) {
        super(source, tex, press);
        this.fallback = new Sprite(alt);
    }
    
    public FlaggedSprite(GameScreen screen, String source, String alt, String tex, float press) {
        super(screen, source, tex, press);
        this.fallback = new Sprite(screen.getStage().get(alt, Texture.class));
    }

    
    
    /**
     * Bật hoặc tắt nút.
     * @param on - true để bật, false để tắt.
    */
    public void setEnabled(boolean on) {
        this.enabled = on;
    }
    
    /**
     * Tạo một FlaggedSprite mới có cùng giá trị với đối tượng này.
     * @return FlaggedSprite mới.
     */
    @Override
    public SpriteEntity copy() {
        // enabled is not passed, so the copy starts disabled.
        return new FlaggedSprite(sprite, fallback, label, offset);
    }

    
    
    /**
     * Chỉ xử lý chạm xuống khi nút đang được bật.
     * @param x - Vị trí X của điểm chạm.
     * 
     * @param y - Vị trí Y của điểm chạm.
     * 
     */
    @Override
    public boolean touchDown(float x, float y) {
        // enabled is checked first, so a disabled button skips the hit test and any state change
        // in PressableButton.touchDown.
        return enabled && super.touchDown(x, y);
    }
    
    /**
     * Chỉ xử lý thả chạm khi nút đang được bật.
     * @param x - Vị trí X của điểm thả.
     * 
     * @param y - Vị trí Y của điểm thả.
     * 
     */
    @Override
    public boolean touchUp(float x, float y) {
        // If the button is disabled between down and up, the release never reaches
        // PressableButton.touchUp.
        return enabled && super.touchUp(x, y);
    }
    
    /**
     * Vẽ nút nếu đang bật, ngược lại vẽ hình dự phòng.
     * @param game - Màn hình mà đối tượng được vẽ trên.
    */
    @Override
    public void draw(GameScreen game) {
        if(enabled){
            super.draw(game);
        }
        else{
            // A disabled button draws only the fallback, never the PressableButton drawing.
            fallback.draw(game.getBatch());
        }
    }

    /**
     * Đặt vị trí cho cả nút và hình dự phòng.
     * 
     * @param x - Vị trí X mới.
     * 
     * @param y - Vị trí Y mới.
     * 
     */
    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        fallback.setPosition(x, y);
   }  
    
}
