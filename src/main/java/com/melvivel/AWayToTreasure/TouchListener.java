package com.melvivel.AWayToTreasure;

/**
 * Giao diện nhận các thao tác chạm và phím từ màn hình.
 * <p>
 * TouchListener được các trạng thái, hoặc màn hình, của trò chơi triển khai để
 * xử lý đầu vào của người dùng.
 *
 * 
 */
public interface TouchListener {
    
    /**
     * Phương thức này được gọi khi màn hình được nhấn.
     *
     * @param x Vị trí X.
     * @param y Vị trí Y.
     */
    void onPress(float x, float y);
    
    /**
     * Phương thức này được gọi khi một phím được nhấn.
     *
     * @param k Mã phím.
     * 
     */
    void onKey(int k);
    
    /**
     * Phương thức này được gọi khi màn hình được thả.
     *
     * @param x Vị trí X.
     * @param y Vị trí Y.
     */
    void onRelease(float x, float y);
    
    /**
     * Phương thức này được gọi khi người dùng chạm và kéo trên màn hình.
     * @param x Vị trí X.
     * @param y Vị trí Y.
     */
    void onDrag(float x, float y);
    
}
