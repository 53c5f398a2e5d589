package com.melvivel.AWayToTreasure;

import com.badlogic.gdx.InputProcessor;

/**
 * Lớp hỗ trợ lắng nghe và tiếp nhận thao tác chạm vào màn hình. 
 * 
 */
public class TouchInputProcessor implements InputProcessor {
    
    /**
     * Every event is passed to screen.getCurrentState(), which must be non-null whenever events
     * arrive; GameScreen.create() sets it right after installing this processor.
     */
    private GameScreen screen;

    public TouchInputProcessor(GameScreen screen){
        this.screen = screen;
    }
        

    /**
     * Lắng nghe người dùng nhấn phím và chuyển cho trạng thái hiện tại.
     * @param keycode mã phím được nhấn
     * @return true nếu hành động được xử lý; false nếu không.
     */
    @Override
    public boolean keyDown(int keycode) {
        // Returns false even after forwarding, so the event is always reported as unhandled.
        screen.getCurrentState().onKey(keycode);
        return false;
    }


    /**
     * Lắng nghe khi người dùng thả phím, không dùng.
     * @param keycode mã phím được thả
     * @return true nếu hành động được xử lý; false nếu không.
     */
    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    /**
     * Lắng nghe khi người dùng nhập ký tự, không dùng.
     * @param character ký tự được nhập
     * @return true nếu hành động được xử lý; false nếu không.
     */
    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    /**
     * Lắng nghe hành động người dùng khi nhấn vào màn hình.
     * @param screenX tọa độ X khi người dùng nhấp chuột vào màn hình.
     * @param screenY tọa độ Y khi người dùng nhấp chuột vào màn hình.
     * @param pointer chỉ số con trỏ
     * @param button nút được nhấn
     * @return true nếu hành động được xử lý; false nếu không.
     */
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Coordinates pass unchanged, widened from int to float; pointer and button are dropped,
        // so every finger and mouse button acts the same.
        screen.getCurrentState().onPress(screenX, screenY);
        return false;
    }


    /**
     * Lắng nghe khi người dùng chạm và thả tay khỏi màn hình.
     * @param screenX tọa độ X khi người dùng chạm vào màn hình.
     * @param screenY tọa độ Y khi người dùng chạm vào màn hình.
     * @param pointer chỉ số con trỏ
     * @param button nút được thả
     * @return true nếu hành động được xử lý; false nếu không.
     */
    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        screen.getCurrentState().onRelease(screenX, screenY);
        return false;
    }


    /**
     * Lắng nghe hành động người dùng chạm và kéo trên màn hình.
     * @param screenX tọa độ X khi người dùng chạm vào màn hình.
     * @param screenY tọa độ Y khi người dùng chạm vào màn hình.
     * @param pointer chỉ số con trỏ
     * @return true nếu hành động được xử lý; false nếu không.
     */
    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        // Drags are forwarded with the same unchanged coordinates as presses and releases.
        screen.getCurrentState().onDrag(screenX, screenY);
        return false;
    }

    /**
     * Lắng nghe khi người dùng di chuyển chuột trên màn hình, không dùng.
     * @param screenX tọa độ X của chuột.
     * @param screenY tọa độ Y của chuột.
     * @return true nếu hành động được xử lý; false nếu không.
     */
    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    /**
     * Lắng nghe khi người dùng cuộn chuột, không dùng.
     * @param amount có bao nhiêu "click" vào bánh xe chuột.
     * @return true nếu hành động được xử lý; false nếu không.
     */
    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }
    
}
