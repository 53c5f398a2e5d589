package com.melvivel.AWayToTreasure;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Lớp này chứa các đối tượng chung được dùng qua toàn bộ trò chơi.
 * <p>
 * GameScreen mở rộng Game. Trò chơi này sử dụng một vài màn hình để đạt được
 * chức năng của mình. Bởi vì các màn hình này đều sử dụng một tập hợp các đối
 * tượng chung, chẳng hạn như tài nguyên, phông chữ, bộ xử lý lô và nhạc nền,
 * GameScreen cho phép các đối tượng này được dùng chung trên một loạt các màn
 * hình riêng biệt nhau.
 */
public class GameScreen extends Game {

    // Các đối tượng này được dùng chung với tất cả các màn hình
    SpriteBatch batch;                // Bộ xử lý lô dùng trên tất cả màn chơi
    BitmapFont font;                 // phông chữ chính của trò chơi

    // Các màn hình được dùng để quản lý các trạng thái khác nhau
    private AssetManager stage;             // Trình quản lý tài nguyên của trò chơi
    /**
     * Null until create() calls setState; TouchInputProcessor dereferences it on every input event.
     */
    private TouchListener currentState;   // Trạng thái, hoặc màn hình, trò chơi hiện tại
    private TouchListener menuState;      // Màn hình chính
    private TouchListener levelState;     // Màn chơi
    private TouchListener winState;       // Màn hình chiến thắng
    private TouchListener loseState;      // Màn hình thua cuộc
    private TouchListener treasureState;  // Màn hình chọn màn chơi
    private TouchListener helpState;      // Màn hình trợ giúp

    // Lớp chứa thông tin tiến trình của trò chơi
    private GameProgress saveData;

    // Nhạc nền và âm thanh được sử dụng trên tất cả các màn hình trò chơi
    private Music music;
    private Sound collectSound;
    private Sound victorySound;
    private Sound gameOverSound;
    private Sound hammerSound;
    private Sound swipeSound;
    private Sound touchSound;

    // Các phương thức getter
    public AssetManager getStage() {
        return stage;
    }

    public TouchListener getCurrentState() {
        return currentState;
    }

    // Đặt currentState thành đối số và xử lý các hành động phù hợp

    public void setState(TouchListener state) {
        currentState = state;
        // Entering a screen has side effects before it is shown: the menu and board refresh their
        // load button, and the win and lose screens play their sound.
        if (currentState instanceof MenuScreen) {
            ((MenuScreen) currentState).refreshLoadButton();
        } else if (currentState instanceof GameBoardScreen) {
            ((GameBoardScreen) currentState).refreshLoadButton();
        } else if (currentState instanceof WinScreen) {
            playVictorySound();
        } else if (currentState instanceof GameOverScreen) {
            playGameOverSound();
        }
        // Every TouchListener passed here must also be a Screen, or this cast throws
        // ClassCastException.
        setScreen((Screen) state);
    }

    // Các phương thức getter
    public TouchListener getMenuState() {
        return menuState;
    }

    public TouchListener getLevelState() {
        return levelState;
    }

    public TouchListener getWinState() {
        return winState;
    }

    public TouchListener getLoseState() {
        return loseState;
    }

    public TouchListener getTreasureState() {
        return treasureState;
    }

    public TouchListener getHelpState() {
        return helpState;
    }

    public SpriteBatch getBatch() {
        return batch;
    }

    public BitmapFont getFont() {
        return font;
    }

    public GameProgress getSaveData() {
        return saveData;
    }

    // Bắt đầu trò chơi
    @Override
    public void create() {
        // Sounds, music, font and saveData stay null until loadAssets runs, so calling setState
        // with a WinScreen or GameOverScreen before then fails on saveData.
        stage = new AssetManager();
        batch = new SpriteBatch();
        TouchInputProcessor myProcessor = new TouchInputProcessor(this);
        Gdx.input.setInputProcessor(myProcessor);
        Gdx.input.setCatchBackKey(true);
        setState(new LoadingScreen(this));

    }

    @Override
    public void render() {
        super.render();
    }

    // Giải phóng bộ xử lý lô và trình quản lý tài nguyên khỏi bộ nhớ
    @Override
    public void dispose() {
        batch.dispose();
        stage.dispose();
        if (music != null) {
            music.dispose();
            font.dispose();
        }
        super.dispose();
    }

    // Vẽ văn bản tùy chỉnh đã truyền vào màn hình, căn giữa tại (x, y)
    public void drawText(String text, float x, float y) {
        GlyphLayout size = new GlyphLayout(font, text);
        // Centres horizontally on x: x = 200 with a text width of 60 starts the text at 170.
        font.draw(batch, text, x - .5f * size.width, .5f * size.height + y);

    }

    // Bật hoặc tắt nhạc nền trò chơi

    public void setMuted(boolean muted) {
        // The flag stored with setSaved is the one every play*Sound method and loadAssets test;
        // sound plays only while it is false. The choice is written to disk at once.
        if (muted) {
            if (music.isPlaying()) {
                music.pause();
            }
        } else {
            if (!music.isPlaying()) {
                music.play();
            }
        }
        saveData.setSaved(muted);
        GameProgress.save(saveData);
    }

    // Ghi lại tiến độ cho người dùng

    public void recordLevel(int level, boolean unlocked, int stars, int score, int moves) {
        // Nếu màn chơi không nằm trong khoảng 1-40, được bỏ qua
        if (level > 0 && level <= 40) {
            // A level beyond the stored count is appended at the end, so get(level - 1) below
            // finds it only if levels are recorded in order with no gap.
            if (level > saveData.getLevelCount()) {
                // Thêm vào LevelProgress mới
                LevelProgress lp = new LevelProgress(level, unlocked, stars, moves, score);
                saveData.getLevels().add(lp);
                // treasureState must be a LevelSelectScreen, as loadAssets makes it, or the cast
                // after saving throws.
                GameProgress.save(saveData);
                ((LevelSelectScreen) treasureState).setLevelResult(level, score, moves, stars);
            } else {
                // Index is level - 1, so level 1 is at index 0.
                LevelProgress lp = saveData.getLevels().get(level - 1);
                if (lp != null) {
                    // Chỉ ghi đè khi có nhiều sao hơn, hoặc cùng số sao nhưng ít nước đi hơn
                    if (lp.getStars() < stars
                            || ((lp.getStars() == stars) && (lp.getMoves() > moves))) {
                        // Example: a stored 2 stars in 15 moves is replaced by 2 stars in 12
                        // moves, but not by 2 stars in 18 or 1 star in 5. Score alone never
                        // decides.
                        lp.setStars(stars);
                        lp.setScore(score);
                        lp.setMoves(moves);
                        GameProgress.save(saveData);
                        ((LevelSelectScreen) treasureState).setLevelResult(level, score, moves, stars);
                    }
                }
            }
        }
    }

    // Âm thanh trò chơi

    public void playCollectSound() {
        // Each sound plays only while the saved flag is false; see setMuted.
        if (!saveData.getSaved()) {
            collectSound.play();
        }
    }

    public void playVictorySound() {
        if (!saveData.getSaved()) {
            victorySound.play();
        }
    }

    public void playGameOverSound() {
        if (!saveData.getSaved()) {
            gameOverSound.play();
        }
    }

    public void playHammerSound() {
        if (!saveData.getSaved()) {
            hammerSound.play();
        }
    }

    public void playSwipeSound() {
        if (!saveData.getSaved()) {
            swipeSound.play();
        }
    }

    public void playTouchSound() {
        if (!saveData.getSaved()) {
            touchSound.play();
        }
    }

    // Tải tệp trò chơi: phông chữ, nhạc, âm thanh, dữ liệu lưu
    public void loadAssets() {

        // Tải phông chữ
        font = new BitmapFont(Gdx.files.internal("fonts/font.fnt"));

        // Tải nhạc nền
        music = Gdx.audio.newMusic(Gdx.files.internal("periwinkle.mp3"));
        music.setVolume(.5f);
        music.setLooping(true);

        // Lấy âm thanh trò chơi
        victorySound = stage.get("victory.wav", Sound.class);
        // The sounds are requested from stage by file name, so each must already be loaded there
        // when loadAssets runs.
        gameOverSound = stage.get("game_over.wav", Sound.class);
        hammerSound = stage.get("hammer_hit_sound.wav", Sound.class);
        swipeSound = stage.get("swipe_sound.wav", Sound.class);
        touchSound = stage.get("touch_sound.wav", Sound.class);
        collectSound = stage.get("collect_star.wav", Sound.class);

        // Nạp dữ liệu lưu vào bộ nhớ
        saveData = GameProgress.load();
        // Nếu chưa có dữ liệu lưu, tạo mới và lưu lại
        if (saveData == null) {
            // A null from load() is replaced by defaults and written out at once, so later code
            // can rely on saveData being non-null.
            saveData = new GameProgress();
            GameProgress.save(saveData);
        }

        // Phát nhạc nền nếu âm thanh không bị tắt
        if (!saveData.getSaved()) {
            music.play();
        }

        // Tạo các màn hình của trò chơi
        menuState = new MenuScreen(this);
        // The screens are built after saveData is set, so any that read it in their constructor
        // get a value.
        levelState = new GameBoardScreen(this);
        winState = new WinScreen(this, 1);
        loseState = new GameOverScreen(this, 1);
        treasureState = new LevelSelectScreen(this);

        // Màn hình trợ giúp
        helpState = new HelpScreen(this, 1);
    }

}
