/*
 * A plain holder for one level's saved progress: its number, whether it is unlocked, stars, moves
 * and score. The level number and the unlocked flag are set only through the full constructor, and
 * unlocked has no getter here.
 */
package com.melvivel.AWayToTreasure;

public class LevelProgress {    
    
    private int level;
    private boolean unlocked;
    private int stars;

    private int moves;
    private int score;
    
    /**
     * Leaves every field at its default value: 0 or false.
     */
    public LevelProgress() {}
    
    public LevelProgress(int level, boolean unlocked, int stars, int moves, int score) {
        this.level = level;
        this.unlocked = unlocked;
        this.stars = stars;
        this.moves = moves;
        this.score = score;
    }
    
    public int getLevel() {
        return level;
    }
    
    public int getStars() {
        return stars;
    }
    
    public void setStars(int stars) {
        this.stars = stars;
    }
    
    public int getMoves() {
        return moves;
    }
    
    public void setMoves(int moves) {
        this.moves = moves;
    }
    
    public int getScore() {
        return score;
    }
    
    public void setScore(int score) {
        this.score = score;
    }
}
