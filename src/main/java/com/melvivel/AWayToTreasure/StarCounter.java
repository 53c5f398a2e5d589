package com.melvivel.AWayToTreasure;

import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Lớp là sự kết hợp của FlaggedSprite và CounterItem, hiển thị một con số,
 * ba ngôi sao và một biểu tượng đếm.
 * <p>
 * StarCounter mở rộng FlaggedSprite. Ba ngôi sao được xếp ngang trên đối tượng
 * và biểu tượng đếm được đặt bên dưới chúng.
 *
 */
public class StarCounter extends FlaggedSprite {
    
    /**
     * Each star is a separate copy of the star given to the constructor, so each keeps its own
     * visible flag and position.
     */
    protected ConditionalSprite starOne;   // The first star sprite; offset to the left of StarCounter
    protected ConditionalSprite starTwo;   // The second star sprite; offset to the center of StarCounter
    protected ConditionalSprite starThree; // The third star sprite; offset to the right of StarCounter

    protected CounterItem icon;             // The icon to display
    protected int count;                    // Con số hiển thị trên StarCounter
    
    /*
     * Tạo bản sao của StarCounter này và trả về lớp đó dưới dạng một đối tượng mới.
     *
     * @return bản sao của đối tượng này.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }
    
    public StarCounter(Sprite srcSprite, Sprite srcAltSprite,
                        ConditionalSprite star, CounterItem icon, 
                        float off, int count) {
        super(srcSprite, srcAltSprite, null, off);
        // The star and icon are copied, so changes here never reach the caller's objects or each
        // other.
        this.starOne = (ConditionalSprite) star.copy();
        this.starTwo = (ConditionalSprite) star.copy();
        this.starThree = (ConditionalSprite) star.copy();
        this.icon = (CounterItem) icon.copy();
        this.count = count;
    }

    public StarCounter(GameScreen game, String srcSprite, String srcAltSprite,
                        ConditionalSprite star, CounterItem icon, 
                        float off, int count) {
        super(game, srcSprite, srcAltSprite, null, off);
        this.starOne = (ConditionalSprite) star.copy();
        this.starTwo = (ConditionalSprite) star.copy();
        this.starThree = (ConditionalSprite) star.copy();
        this.icon = (CounterItem) icon.copy();
        this.count = count;
    }

    /*
     * Trả về một đối tượng StarCounter mới có cùng giá trị với đối tượng này.
     *
     * @return Một StarCounter mới
     */
    @Override
    public SpriteEntity copy() {
        // starOne is the template for all three stars, and ConditionalSprite.copy() resets visible
        // to true. enabled is not passed, so the new counter starts disabled.
        return new StarCounter(sprite, fallback, starOne, icon, offset, count);
    }
    
    /*
     * Vẽ StarCounter, con số, các ngôi sao và biểu tượng đếm.
     * 
     * @param game - Màn hình mà đối tượng được vẽ trên.
     */
    @Override
    public void draw(GameScreen game) {
        super.draw(game);
        // The count is centred at half of getWidth() and 0.75 of getHeight() from the sprite: origin (0, 0), getWidth()
        // = 200 and getHeight() = 100 give (100, 75).
        game.drawText(String.valueOf(count), sprite.getX() + getSprite().getWidth() * 0.5f, sprite.getY() + getSprite().getHeight() * 0.75f);
        starOne.draw(game);
        starTwo.draw(game);
        starThree.draw(game);
        // The shared font is changed only around the icon and put back to (1, 1) right after.
        game.getFont().getData().setScale(.5f, .5f);
        icon.draw(game);
        game.getFont().getData().setScale(1, 1);
    }
    
    /*
     * Kiểm tra xem đối tượng có bị chạm xuống hay không.
     * 
     * @param x - Vị trí X của ngón tay hoặc chuột.
     * 
     * @param y - Vị trí Y của ngón tay hoặc chuột.
     * 
     * @return Đối tượng có bị chạm hay không.
     */
    @Override
    public boolean touchDown(float x, float y) {
        return super.touchDown(x, y);
    }
    
    /*
     * Kiểm tra xem đối tượng có được thả chạm hay không.
     * 
     * @param x - Vị trí X của ngón tay hoặc chuột.
     * 
     * @param y - Vị trí Y của ngón tay hoặc chuột.
     * 
     * @return Đối tượng có được thả chạm hay không.
     */
    @Override
    public boolean touchUp(float x, float y) {
        return super.touchUp(x, y);
    }
    
    /*
     * Di chuyển StarCounter và sắp xếp lại các ngôi sao cùng biểu tượng đếm
     * theo kích thước của ngôi sao.
     * 
     * @param x - Input X position of the StarCounter.
     * 
     * @param y - Input Y position of the StarCounter.
     */
    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        
        // currentX is the centre line; with starX = 40 and currentX = 100 the stars are placed at
        // 40, 80 and 120.
        float currentX = x + sprite.getWidth() * 0.5f ;
        float currentY = y + sprite.getHeight() * 0.3f;
        float starX = starOne.getSprite().getWidth();
        float starY = starOne.getSprite().getHeight();
        starOne.setPosition(currentX - starX * 1.5f, currentY);
        starTwo.setPosition(currentX - starX * 0.5f, currentY);
        starThree.setPosition(currentX + starX * 0.5f, currentY);
        // The icon's x offset is a fixed 90 and does not scale with the sprite; its y sits 0.8 of
        // starY below the stars.
        icon.setPosition(currentX - 90, currentY - starY * 0.8f);
    }
    
    /*
     * Trả về con số hiện tại.
     *
     * @return con số hiện tại
     */
    public int getCount() {
        return count;
    }
    
    /*
     * Đặt con số hiện tại.
     * 
     * @param newc - Giá trị mới.
     */
    public void setCount(int newc){
        this.count = newc;
    }
    
    /*
     * Cập nhật biểu tượng đếm và chọn hình hiển thị cho từng ngôi sao.
     * 
     * @param totalStar - Tổng số cho biểu tượng đếm.
     * @param Coins - Số đã thu được cho biểu tượng đếm.
     * @param numStar - Số từ 0 đến 3 quyết định các ngôi sao hiển thị.
     */
    public void setStars(int totalStar, int Coins, int numStar){
        icon.setTotal(totalStar);
        icon.tryCollect(Coins);
        // numStar turns stars to the source image from the left: 0 keeps all three on the
        // alternate, 3 puts all three on the source. Other values leave the stars as they were.
        if(numStar == 0){
            starOne.setVisible(true);
            starTwo.setVisible(true);
            starThree.setVisible(true);
        } else if(numStar == 1) {
            starOne.setVisible(false);
            starTwo.setVisible(true);
            starThree.setVisible(true);
        } else if(numStar == 2) {
            starOne.setVisible(false);
            starTwo.setVisible(false);
            starThree.setVisible(true);
        } else if(numStar == 3){
            starOne.setVisible(false);
            starTwo.setVisible(false);
            starThree.setVisible(false);
        }
    }
}
