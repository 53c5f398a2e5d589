/*
 * Runs one puzzle level on a 9 by 6 grid: it reads a level map, keeps each cell's kind in
 * tileTypes and its drawable in boardTiles, and uses a flood fill from the start cell to mark
 * every empty cell the player can reach. Touches arrive through onPress, onDrag and onRelease,
 * which unproject them into a 1080 by 1920 world. They then select a tile, drag or slide it into
 * reachable cells, or drag the hammer over a group of same-kind cells to smash it. Drags, slides
 * and smashes cost bread, and the flood fill collects stars and sets victory when it reaches the
 * finish. Every grid change keeps the same order: clearReachable, change the cells, then
 * updateReachable.
 */
package com.melvivel.AWayToTreasure;

import com.melvivel.AWayToTreasure.HammerTrap.HammerState;
import com.melvivel.AWayToTreasure.ItemActor.ItemState;
import com.melvivel.AWayToTreasure.ItemActor.TouchMode;

import java.util.ArrayList;
import java.util.List;

public class GameBoardScreen implements com.badlogic.gdx.Screen, TouchListener {
 /**
  * NO is ordinary play and is the only state in which touches reach the board; PAUSE_MENU routes
  * presses and releases to the pause buttons instead, and the two menu states make render switch
  * screens.
  */
 GameState state = GameState.NO;
 float bgRed;
 float bgGreen;
 float bgBlue;
 CounterItem bread;
 PressableButton playButton;
 PressableButton replayButton;
 PressableButton menuButton;
 ToggleSprite loadButton;
 FlaggedSprite nextButton;
 SpriteEntity darkOverlay;
 ConditionalSprite starOne;
 ConditionalSprite starTwo;
 ConditionalSprite starThree;

 /**
  * floorTiles is the static background drawn under everything; boardTiles is null wherever nothing
  * is drawn, which includes hammer cells.
  */
 SpriteEntity[][] floorTiles;
 ItemActor[][] boardTiles;
 /**
  * Holds one TILE_ code per cell. TILE_REACHABLE appears only between an updateReachable and the
  * next clearReachable, which turns those cells back into TILE_EMPTY.
  */
 int[][] tileTypes;

 final int ROWS = 9;
 final int COLUMNS = 6;

 final int TILE_EMPTY = 0;
 final int TILE_ROCK = 1;
 final int TILE_BRICK = 2;
 final int TILE_ICE = 3;
 final int TILE_HAMMER = 6;
 final int TILE_START = 8;
 final int TILE_FINISH = 9;
 final int TILE_STAR = 7;
 /**
  * Marks an empty or already-collected cell that the flood from the start cell reached; only such
  * cells accept a moved tile, and a hammer group must border one.
  */
 final int TILE_REACHABLE = 100;

 final GameScreen game;
 com.badlogic.gdx.graphics.OrthographicCamera camera;


 HammerTrap hammer;


 int startRow = 0;
 int startCol = 0;

 /**
  * Runs from 0 upward; each increment in floodReachable hides the next star sprite, so the hidden
  * stars show how many were collected.
  */
 int starsCollected = 0;

 ItemActor selectedTile = null;
 /**
  * Both stay -1 while no tile is selected; moveSelectedTo and the swipe methods use them as the
  * moving tile's cell.
  */
 int selectedRow = -1;
 int selectedCol = -1;

 int level = 1;
 /**
  * Filled by selectGroup with the connected same-kind cells under the hammer; its first entry's
  * state decides on release whether the hit goes ahead.
  */
 List<ItemActor> selectedGroup = new ArrayList<ItemActor>();

 /**
  * Set once a DRAG-mode tile has moved in the current gesture; the whole gesture is charged one
  * bread on release, and render holds back screen changes while it is set.
  */
 boolean dragged = false;
 /**
  * Set by any drag while a SWIPE-mode tile is selected; the slide itself is decided from the
  * release point.
  */
 boolean swiped = false;

 /**
  * 1 marks a cell already added by collectGroup; selectGroup resets it before each search so the
  * recursion cannot revisit a cell.
  */
 private int[][] visitedGrid = new int[ROWS][COLUMNS];


 /**
  * Prototypes: loadLevel and updateReachable place copies of them, except startTile and
  * finishTile, which are placed themselves.
  */
 InertSprite lightTile;
 PassiveSprite rockTile;
 SimpleSprite brickTile;
 SwipeArea iceTile;
 UnclickableSprite starPickup;
 ShadowedSprite startTile;
 OutlinedSprite finishTile;



 public GameBoardScreen(GameScreen game)
 {
 this.game = game;
 this.camera = new com.badlogic.gdx.graphics.OrthographicCamera();
 this.camera.setToOrtho(false, 1080, 1920);


 // Static, so every ItemActor shares these three overlay sprites for the selected, error and
 // success looks.
 ItemActor.selectedSprite = new com.badlogic.gdx.graphics.g2d.Sprite(new com.badlogic.gdx.graphics.Texture("tile_selected.png"));
 ItemActor.errorSprite = new com.badlogic.gdx.graphics.g2d.Sprite(new com.badlogic.gdx.graphics.Texture("tile_error.png"));
 ItemActor.successSprite = new com.badlogic.gdx.graphics.g2d.Sprite(new com.badlogic.gdx.graphics.Texture("tile_success.png"));

 this.lightTile = new InertSprite(game, "tile_light.png");
 this.rockTile = new PassiveSprite(game, "tile_rock.png");
 this.brickTile = new SimpleSprite(game, "tile_brick.png");
 this.iceTile = new SwipeArea(game, "tile_ice.png");
 this.starPickup = new UnclickableSprite(game, "star.png");
 this.startTile = new ShadowedSprite(game, "tile_light.png", "start_tile.png");
 this.finishTile = new OutlinedSprite(game, "finish_tile.png", "treasure_chest_mini.png");

 this.initBread(); //your  ration  of food.
 this.initStars();
 // The hammer and bread must exist before loadLevel, which resets the hammer and sets the bread
 // total; initStars must also run first because the flood fill hides stars.
 this.hammer = new HammerTrap(game, "hammer.png", "hammer_empty.png", "hit.png", "bread2.png");
 this.hammer.setPosition(500, 110);

 this.initTiles();
 this.initButtons();
 this.loadLevel();
 }

 private void initButtons()
 {
 this.playButton = new PressableButton(game, "play_button2.png", "", 0.2f);
 this.replayButton= new PressableButton(game, "replay_button.png", "", 0.2f);
 this.menuButton = new PressableButton(game, "menu_button.png", "", 0.2f);
 this.nextButton= new FlaggedSprite(game, "nextbutton.png", "nextbutton_disable.png", "", 0.2f);
 this.loadButton = new ToggleSprite(game, "load_button.png", "load_button_mute.png", 0.2f);

 // centerX centres the replay button: with a 200-wide play button it is 540 - 100 = 440, and the
 // menu and play buttons sit one button width plus 50 to its left and right.
 float centerX = 1080/2 - this.playButton.getSprite().getWidth()/2;
 this.menuButton.setPosition(centerX - this.menuButton.getSprite().getWidth()-50, 1152);
 this.replayButton.setPosition(centerX, 1152);
 this.playButton.setPosition(centerX + this.menuButton.getSprite().getWidth()+50, 1152);
 this.loadButton.setPosition(centerX - this.menuButton.getSprite().getWidth()* 0.5f - 50, 768);
 this.nextButton .setPosition(centerX + this.menuButton.getSprite().getWidth()* 0.5f+50, 768);
 this.darkOverlay = new SpriteEntity(game, "dark.png");
 this.darkOverlay.getSprite().setCenter(1080 /2, 1920/2);
 // The overlay is centred on the screen centre and scaled about that centre so it covers the world
 // behind the pause buttons.
 this.darkOverlay.getSprite().setScale(33.75f, 60f);

 }

 private void initBread()
 {
 this.bread = new  CounterItem(game, "bread.png", 0); //bread  food.
 this.bread.setPosition(720, 10);
 }

 private void initStars()
 {
 this.starsCollected = 0;

 this.starOne = new ConditionalSprite(game, "star.png", "star_empty.png");
 this.starTwo = (ConditionalSprite) this.starOne.copy();
 this.starThree = (ConditionalSprite) this.starOne.copy();

 this.starOne.setPosition(10, 10);
 // Star two sits one cell width (180) plus 10 from the left, at x 190.
 this.starTwo.setPosition(1080/ COLUMNS + 10, 10);
 this.starThree.setPosition(95, 140);
 }

 public void setLevel(int nextLevel)
 {
 // Levels above 40 are ignored and leave the current level loaded.
 if(nextLevel > 40) return;
 this.level = nextLevel;
 this.loadLevel();
 }

 public void nextLevel()
 {
 // A level past the current one is opened only below 40 and only while the current level does not
 // exceed the save data's level count.
 if( level  < 40 && this.level <= this.game.getSaveData().getLevelCount())
 {
 this.level++;
 // these levels are preceded by a help screen
 if(this.level==2 || this.level ==10 ||this.level ==21 || this.level ==31)
 {
 HelpScreen helpState=(HelpScreen)game.getHelpState();
 helpState.setLevel(level);
 game.setState(helpState);
 }
 else{
 this.loadLevel();
 }
 }
 }

 /**
  * Resets play state, the selection and the hammer, then rebuilds the board from the map file.
  */
 public void loadLevel()
 {
 this.state = GameState.NO;
 this.selectedTile = null;
 this.selectedRow = -1;
 this.selectedCol = -1;
 this.hammer.setActive(false);
 this.hammer.setState(HammerState.NONE);
 this.hammer.setPosition(500, 110);
 // Uses the same rule as nextLevel, so the pause menu's next button is enabled exactly when
 // nextLevel would advance.
 if(level < 40 && this.level <= this.game.getSaveData().getLevelCount())
 {
 this.nextButton.setEnabled(true);
 }
 else
 {
 this.nextButton.setEnabled(false);
 }

 // The map is read as "red green blue" on one line, then the bread total, then "rows columns",
 // then one tile code per cell in row order, each value read up to the next space.
 String path = "maps/" + this.level + ".tmap";
 String data = com.badlogic.gdx.Gdx.files.internal(path).readString();

 int loc = data.indexOf(" ");
 this.bgRed = Integer.parseInt(data.substring(0, loc))/255f;
 data = data.substring(loc + 1, data.length());

 loc = data.indexOf(" ");
 this.bgGreen = Integer.parseInt(data.substring(0, loc))/255f;
 data = data.substring(loc + 1, data.length());

 loc = data.indexOf("\n");
 this.bgBlue = Integer.parseInt(data.substring(0, loc))/255f;
 data = data.substring(loc + 1, data.length());

 loc = data.indexOf("\n");
 // The total starts the level's bread budget; consumeBread later charges against it.
 this.bread.setTotal(Integer.parseInt(data.substring(0, loc)));
 data = data.substring(loc + 1, data.length());

 loc = data.indexOf(" ");
 int rows = Integer.parseInt(data.substring(0, loc));
 data = data.substring(loc + 1, data.length());

 loc = data.indexOf("\n");
 int columns = Integer.parseInt(data.substring(0, loc));
 data = data.substring(loc + 1, data.length());


 // Both grids are replaced before the size check. If the map's size is not 9 by 6, the board stays
 // empty, nothing is flooded, and stars keep their previous visibility.
 this.boardTiles = new ItemActor[ROWS][COLUMNS];
 this.tileTypes = new int[ROWS][COLUMNS];

 if(rows == ROWS && columns == COLUMNS)
 {
 for(int currentRow = 0; currentRow < ROWS; currentRow++)
 {
 for(int currentCol = 0; currentCol < COLUMNS; currentCol++)
 {
 loc = data.indexOf(" ");
 int type = Integer.parseInt(data.substring(0, loc));
 data = data.substring(loc + 1, data.length());

 ItemActor tile = null;

 if(type == TILE_ROCK)
 {
 tile = (ItemActor) this.rockTile.copy();
 this.tileTypes[currentRow][currentCol] = TILE_ROCK;
 }
 else if(type == TILE_BRICK)
 {
 tile = (ItemActor) this.brickTile.copy();
 this.tileTypes[currentRow][currentCol] = TILE_BRICK;
 }
 else if(type == TILE_ICE)
 {
 tile = (ItemActor) this.iceTile.copy();
 this.tileTypes[currentRow][currentCol] = TILE_ICE;
 }
 else if(type == TILE_START)
 {
 // Start and finish are placed without a copy, so if a map held several, the single instance would
 // end up at the last such cell read.
 tile = this.startTile;
 this.tileTypes[currentRow][currentCol] = TILE_START;
 this.startRow = currentRow;
 this.startCol = currentCol;
 }
 else if(type == TILE_STAR)
 {
 tile = (UnclickableSprite) this.starPickup.copy();
 this.tileTypes[currentRow][currentCol] = TILE_STAR;
 }
 else if(type == TILE_FINISH)
 {
 tile = this.finishTile;
 this.tileTypes[currentRow][currentCol] = TILE_FINISH;
 }
 else if(type == TILE_HAMMER)
 {
 // A hammer cell gets no board tile; the hammer's badge is drawn there and stays in LOSE until the
 // flood reaches the cell.
 this.tileTypes[currentRow][currentCol] = TILE_HAMMER;
 this.hammer.getBadge().setPosition(this.columnToX(currentCol), this.rowToY(currentRow));
 this.hammer.setState(HammerState.LOSE);

 }
 else
 {
 this.tileTypes[currentRow][currentCol] = TILE_EMPTY;
 }

 if(tile != null)
 {
 tile.setPosition(this.columnToX(currentCol), this.rowToY(currentRow));
 this.boardTiles[currentRow][currentCol] = tile;
 }
 }
 }

 // starsCollected is zeroed after the flood, so stars the first flood touches are hidden but not
 // counted toward the level result.
 this.updateReachable();
 this.starsCollected = 0;

 this.starOne.setVisible(true);
 this.starTwo.setVisible(true);
 this.starThree.setVisible(true);
 }
 }

 public float rowToY(int row)
 {
 // A cell is 1080/6 = 180 wide, and rows count down from the top: row 0 has its bottom edge at
 // 1740 and row 4 at 1020.
 return 1920 - (row + 1) * 1080/(float) COLUMNS;
 }

 public float columnToX(int column)
 {
 return column * 1080/(float) COLUMNS;
 }

 public int yToRow(float y)
 {
 // For example, y 1000 gives (1920 - 1000) / 180 = 5.1, which gives row 5; any y below 300 gives 9
 // or more and returns -1.
 int attempt = (int) ((1920 - y) / (1080f/(float) COLUMNS));
 if(attempt >= ROWS || y < 0) return -1;
 return attempt;
 }

 public int xToColumn(float x)
 {
 // For example, x 500 gives 500 / 180 = 2.7, which gives column 2; x from 1080 up gives 6 and
 // returns -1.
 int attempt = (int) (x / (1080f/(float) COLUMNS));
 if(attempt < 0 || attempt >= COLUMNS) return -1;
 return attempt;
 }


 private void updateReachable()
 {


 // The start cell is not itself an empty cell, so the flood begins at its four neighbours.
 this.floodReachable(this.startRow-1, this.startCol);
 this.floodReachable(this.startRow+1, this.startCol);
 this.floodReachable(this.startRow, this.startCol-1);
 this.floodReachable(this.startRow, this.startCol+1);


 for(int currentRow = 0; currentRow < ROWS; currentRow++) {
 for (int currentColumn = 0; currentColumn < COLUMNS; currentColumn++) {
 // A reachable cell gets a fresh light tile unless it already shows one, so a reachable cell keeps
 // the same light tile across recomputes. An empty cell that still holds a tile lost reachability
 // after clearReachable and is emptied.
 if (this.tileTypes[currentRow][currentColumn] == TILE_REACHABLE && (this.boardTiles[currentRow][currentColumn] == null || !(this.boardTiles[currentRow][currentColumn] instanceof InertSprite))) {
 ItemActor tile = (ItemActor) this.lightTile.copy();
 tile.setPosition(this.columnToX(currentColumn), this.rowToY(currentRow));
 this.boardTiles[currentRow][currentColumn] = tile;
 } else if (this.tileTypes[currentRow][currentColumn] == TILE_EMPTY && this.boardTiles[currentRow][currentColumn] != null) {
 this.boardTiles[currentRow][currentColumn] = null;
 }

 }
 }
 }

 /**
  * Recursive flood over four neighbours. Empty, star and hammer cells are claimed as
  * TILE_REACHABLE and expanded; reaching the finish sets victory without expanding. Rock, brick,
  * ice, start and already-reachable cells stop the recursion, which is what bounds it.
  */
 private void floodReachable(int currentRow, int currentColumn)
 {
 boolean tryNeighbors = true;
 if(this.isInBounds(currentRow, currentColumn))
 {
 if(this.tileTypes[currentRow][currentColumn] == TILE_EMPTY)
 {
 this.tileTypes[currentRow][currentColumn] = TILE_REACHABLE;
 }
 else if(this.tileTypes[currentRow][currentColumn] == TILE_STAR)
 {
 this.game.playCollectSound();

 this.starsCollected++;

 if(this.starsCollected == 1)
 {
 this.starOne.setVisible(false);
 }
 else if(this.starsCollected == 2)
 {
 this.starTwo.setVisible(false);
 }
 else
 {
 starThree.setVisible(false);
 }
 // Turning the star into TILE_REACHABLE means a later clearReachable leaves it EMPTY, so a star is
 // counted once only, and updateReachable then replaces its sprite with a light tile.
 this.tileTypes[currentRow][currentColumn] = TILE_REACHABLE;
 }
 else if(this.tileTypes[currentRow][currentColumn] == TILE_FINISH)
 {
 // Victory is only recorded here; render performs the screen change once no hit or drag is in
 // progress.
 this.state = GameState.VICTORY_MENU;
 tryNeighbors = false;
 }
 else if(this.tileTypes[currentRow][currentColumn] == TILE_HAMMER)
 {
 this.hammer.setActive(true);
 this.hammer.setState(HammerState.NONE);
 this.tileTypes[currentRow][currentColumn] = TILE_REACHABLE;
 }
 else
 {
 // This branch also catches cells already marked TILE_REACHABLE, so no cell is expanded twice.
 tryNeighbors = false;
 }
 if(tryNeighbors)
 {
 this.floodReachable(currentRow-1, currentColumn);
 this.floodReachable(currentRow+1, currentColumn);
 this.floodReachable(currentRow, currentColumn-1);
 this.floodReachable(currentRow, currentColumn+1);
 }
 }
 }

 private boolean isInBounds(int row, int column)
 {
 return (row < ROWS) && (row >= 0) && (column < COLUMNS) && (column >= 0);
 }

 /**
  * Returns false outside the grid; otherwise it checks the four neighbours in turn, guarding each
  * index against the grid edge.
  */
 private boolean hasReachableNeighbor(int row, int column)
 {
 boolean result = false;
 if(!this.isInBounds(row, column))
 {
 result = false;
 }
 else if(row >= 1 && this.tileTypes[row-1][column] == TILE_REACHABLE)
 {
 result = true;
 }
 else if(row < ROWS-1 && this.tileTypes[row+1][column] == TILE_REACHABLE)
 {
 result = true;
 }
 else if(column >= 1 && this.tileTypes[row][column-1] == TILE_REACHABLE)
 {
 result = true;
 }
 else if(column < COLUMNS-1 && this.tileTypes[row][column+1] == TILE_REACHABLE)
 {
 result = true;
 }
 return result;
 }

 private void initTiles()
 {
 this.floorTiles = new SpriteEntity[ROWS][COLUMNS];
 SpriteEntity floorTile = new SpriteEntity(game, "tile.png");

 for(int currentRow = 0; currentRow < ROWS; currentRow++)
 {
 for(int currentCol = 0; currentCol < COLUMNS; currentCol++)
 {
 SpriteEntity tile = floorTile.copy();
 // Same layout as columnToX and rowToY, using integer division, which is exact because 1080/6 =
 // 180.
 tile.getSprite().setPosition(currentCol * (1080/ COLUMNS), 1920 - (currentRow + 1) * (1080/ COLUMNS));
 this.floorTiles[currentRow][currentCol] = tile;
 }
 }
 }

 private void drawFloor()
 {
 for(int currentRow = 0; currentRow < ROWS; currentRow++)
 {
 for(int currentCol = 0; currentCol < COLUMNS; currentCol++)
 {
 this.floorTiles[currentRow][currentCol].draw(this.game);
 }
 }
 }

 @Override
 public void render(float delta)
 {
 com.badlogic.gdx.Gdx.gl.glClearColor(this.bgRed, this.bgGreen, this.bgBlue, 1);
 com.badlogic.gdx.Gdx.gl.glClear(com.badlogic.gdx.graphics.GL20.GL_COLOR_BUFFER_BIT);
 this.camera.update();

 this.game.getBatch().setProjectionMatrix(this.camera.combined);

 this.hammer.update();

 // Win and lose screens wait until the hammer animation and any drag gesture have ended. The
 // victory check comes first, so a finished level wins even if its last move also emptied the
 // bread.
 if(this.hammer.getState() != HammerState.HITING && (!this.dragged))
 {
 if(this.state == GameState.VICTORY_MENU)
 {
 this.recordVictory();

 WinScreen winState = (WinScreen) this.game.getWinState();
 winState.setResult(this.level, this.starsCollected, this.bread.getTotal(), this.bread.getCollected());
 this.game.setState(winState);
 }
 else if(this.state == GameState.LOSE_MENU)
 {
 GameOverScreen loseState = (GameOverScreen) this.game.getLoseState();
 loseState.setLevel(this.level);
 this.game.setState(loseState);
 }
 }

 this.game.getBatch().begin();

 this.drawFloor();
 this.drawTiles();
 this.drawBread();
 this.drawStars();
 this.hammer.draw(this.game);

 // The pause menu is drawn last, so the overlay darkens the board beneath its buttons.
 if(this.state == GameState.PAUSE_MENU)
 {
 this.drawPauseMenu();
 }

 this.game.getBatch().end();
 }

 private void drawPauseMenu()
 {
 this.darkOverlay.draw(this.game);
 this.playButton.draw(this.game);
 this.replayButton.draw(this.game);
 this.menuButton.draw(this.game);
 this.nextButton.draw(this.game);
 this.loadButton.draw(this.game);
 }

 private void drawStars()
 {
 this.starOne.draw(this.game);
 this.starTwo.draw(this.game);
 this.starThree.draw(this.game);
 }

 private void drawBread()
 {
 //bread food
 this.bread.draw(this.game);
 }

 private void drawTiles()
 {
 for(int currentRow = 0; currentRow < ROWS; currentRow++)
 {
 for(int currentColumn = 0; currentColumn < COLUMNS; currentColumn++)
 {
 if(this.boardTiles[currentRow][currentColumn] != null)
 {
 this.boardTiles[currentRow][currentColumn].draw(this.game);
 }
 }
 }
 }

 @Override
 public void resize(int width, int height)
 {
 }

 @Override
 public void show()
 {
 }

 @Override
 public void hide()
 {
 }

 @Override
 public void pause()
 {
 }

 @Override
 public void resume()
 {
 }

 @Override
 public void dispose()
 {
 }

 @Override
 public void onPress(float x, float y)
 {
 // Screen coordinates are unprojected into the 1080 by 1920 world that all board and button
 // positions use.
 com.badlogic.gdx.math.Vector3 touched = this.camera.unproject(new com.badlogic.gdx.math.Vector3(x, y, 0));
 if(this.state == GameState.NO)
 {
 this.handleBoardTouch(touched.x, touched.y);
 }
 else if(this.state == GameState.PAUSE_MENU)
 {
 this.handlePauseTouch(touched.x, touched.y);
 }
 }

 private void handlePauseTouch(float x, float y)
 {
 // Presses only play a sound; the button's action is taken on release in handlePauseTap.
 if(this.playButton.touchDown(x, y))
 {
 this.game.playTouchSound();
 }
 else if(this.replayButton.touchDown(x, y))
 {
 this.game.playTouchSound();
 }
 else if(this.menuButton.touchDown(x, y))
 {
 this.game.playTouchSound();
 }
 else if(this.nextButton.touchDown(x, y))
 {
 this.game.playTouchSound();
 }
 else if(this.loadButton.touchDown(x, y))
 {
 this.game.playTouchSound();
 }
 }

 private void handleBoardTouch(float x, float y)
 {
 // The hammer gets the press first; a tile is selected only when the hammer did not take the
 // touch.
 if(!this.hammer.touchDown(x, y))
 {
 this.selectTile(x, y);
 }
 }

 private void selectTile(float x, float y)
 {
 int touchRow = this.yToRow(y);
 int touchColumn = this.xToColumn(x);
 if(this.isInBounds(touchRow, touchColumn) && this.boardTiles[touchRow][touchColumn] != null && this.boardTiles[touchRow][touchColumn].touchDown(x, y))
 {
 this.game.playTouchSound();

 // Touching the selected cell again deselects it; touching another cell clears the old tile's
 // state before the new one becomes the selection.
 if(touchRow == this.selectedRow && touchColumn == this.selectedCol)
 {
 this.selectedTile.setState(ItemState.NONE);
 this.selectedTile = null;
 this.selectedRow = -1;
 this.selectedCol = -1;
 }
 else
 {
 if(this.selectedTile != null)
 {
 this.selectedTile.setState(ItemState.NONE);
 }
 this.selectedTile = this.boardTiles[touchRow][touchColumn];
 this.selectedRow = touchRow;
 this.selectedCol = touchColumn;
 }
 }
 }

 private void recordVictory()
 {
 this.game.recordLevel(this.level, true, this.starsCollected, this.bread.getTotal(), this.bread.getCollected());
 }

 /**
  * Moves only to an in-grid reachable cell, and only while the selected tile borders a reachable
  * cell; returns whether the move took place.
  */
 private boolean moveSelectedTo(int newRow, int newColumn)
 {
 boolean result = false;
 if(this.isInBounds(newRow, newColumn)
 && this.tileTypes[newRow][newColumn] == TILE_REACHABLE
 && this.hasReachableNeighbor(this.selectedRow, this.selectedCol))
 {
 // Clearing must happen before the move: once the destination holds the tile's kind,
 // clearReachableFrom would stop there and leave cells beyond it marked.
 this.clearReachable();
 this.boardTiles[this.selectedRow][this.selectedCol] = null;
 this.boardTiles[newRow][newColumn] = this.selectedTile;
 this.tileTypes[newRow][newColumn] = this.tileTypes[this.selectedRow][this.selectedCol];
 this.tileTypes[this.selectedRow][this.selectedCol] = TILE_EMPTY;
 this.selectedRow = newRow;
 this.selectedCol = newColumn;
 // For example, column 2 and row 4 give (360, 1020), the same values that columnToX and rowToY
 // produce.
 this.boardTiles[newRow][newColumn].setPosition(newColumn * (1080/ COLUMNS), 1920 - (1080/ COLUMNS) * (newRow + 1));

 this.updateReachable();
 result = true;
 }
 return result;
 }

 /**
  * A failed payment, or a payment that empties the budget, sets LOSE_MENU. The empty-budget case
  * applies only while still in NO, so a move that reaches the finish with the last bread keeps
  * VICTORY_MENU.
  */
 private void consumeBread(int amount)
 {
 // eat the bread if there is enough
 if(this.bread.tryCollect(amount))
 {
 // check if all bread eaten
 if(this.bread.isComplete() && this.state == GameState.NO)
 {
 this.state = GameState.LOSE_MENU;
 }
 }
 // don't have enough
 else
 {
 this.state = GameState.LOSE_MENU;
 }
 }

 private void clearReachable()
 {
 this.clearReachableFrom(this.startRow-1, this.startCol);
 this.clearReachableFrom(this.startRow+1, this.startCol);
 this.clearReachableFrom(this.startRow, this.startCol-1);
 this.clearReachableFrom(this.startRow, this.startCol+1);
 }

 /**
  * Undoes floodReachable by walking only TILE_REACHABLE cells back to TILE_EMPTY; stars and the
  * hammer cell stay consumed because they were already rewritten.
  */
 private void clearReachableFrom(int currentRow, int currentColumn)
 {
 if(!(this.isInBounds(currentRow, currentColumn) && this.tileTypes[currentRow][currentColumn] == TILE_REACHABLE))
 {
 return;
 }
 this.tileTypes[currentRow][currentColumn] = TILE_EMPTY;
 this.clearReachableFrom(currentRow-1, currentColumn);
 this.clearReachableFrom(currentRow+1, currentColumn);
 this.clearReachableFrom(currentRow, currentColumn-1);
 this.clearReachableFrom(currentRow, currentColumn+1);
 }

 @Override
 public void onRelease(float x, float y)
 {
 com.badlogic.gdx.math.Vector3 touched = this.camera.unproject(new com.badlogic.gdx.math.Vector3(x, y, 0));
 this.handleRelease(touched.x, touched.y);

 // The release first goes through handleRelease; the pause buttons act only afterwards and only
 // while paused.
 if(this.state == GameState.PAUSE_MENU)
 {
 this.handlePauseTap(touched.x, touched.y);
 }
 }

 void handleRelease(float x, float y)
 {
 // A hammer release resolves the group chosen during the drag. Otherwise the release finishes the
 // selected tile's drag or swipe.
 if(this.hammer.touchUp(x, y))
 {
 if(!this.selectedGroup.isEmpty())
 {
 if(this.selectedGroup.get(0).getState() == ItemState.SUCCESS)
 {
 //has enough bread food
 this.game.playHammerSound();
 this.hammer.hit(x, y);

 // Solved tiles must be removed before updateReachable so the freed cells can be flooded, and the
 // bread is charged last so a hit that opens the finish still wins.
 this.clearReachable();
 this.clearSolvedTiles();
 this.selectedGroup.clear();
 this.updateReachable();
 this.consumeBread(2);
 }
 else
 {
 for(ItemActor tile: this.selectedGroup)
 {
 tile.setState(ItemState.NONE);
 }
 }
 }
 }
 else if(this.selectedTile != null)
 {
 if(this.selectedTile.getMode() == TouchMode.DRAG)
 {
 // One bread is charged per drag gesture, however many cells the tile moved during it.
 if(this.dragged)
 {
 this.consumeBread(1);
 this.dragged = false;
 }
 }
 else if(this.selectedTile.getMode() == TouchMode.SWIPE)
 {
 // A slide is attempted only when one bread can be paid and a drag happened during this touch.
 if(this.bread.canCollect(1) && this.swiped)
 {
 this.handleSwipe(x,y);
 this.swiped = false;
 }
 }

 }
 }

 private void handleSwipe(float x, float y)
 {
 // The release cell is clamped into the grid, so a release past an edge still picks a direction.
 int targetRow = (int) ((1920 - y) / (1080f/ COLUMNS));
 if(targetRow >= ROWS)
 {
 targetRow = ROWS-1;
 }
 else if(targetRow < 0)
 {
 targetRow = 0;
 }

 int targetColumn = (int) (x / (1080f/ COLUMNS));
 if(targetColumn < 0)
 {
 targetColumn = 0;
 }
 if(targetColumn >= COLUMNS)
 {
 targetColumn = COLUMNS-1;
 }
 int changeY = (int) (targetRow - this.selectedRow);
 int changeX = (int) (targetColumn - this.selectedCol);
 // Vertical wins when the row change exceeds twice the column change. For example, from (4,2) a
 // release at (1,3) gives -3 against 1, so the tile slides up, while a release at (3,4) gives 1
 // against 4, so it slides right. Equal values, such as releasing on the tile's own cell, move
 // nothing.
 if(Math.abs(changeY) > Math.abs(changeX) * 2)
 {
 // Y direction
 if(changeY < 0)
 {
 //up
 this.swipeUp();
 }
 else
 {
 //down
 this.swipeDown();
 }
 }
 else if(Math.abs(changeY) < Math.abs(changeX) * 2)
 {
 if(changeX < 0)
 {
 //left
 this.swipeLeft();
 }
 else
 {
 //right
 this.swipeRight();
 }
 }
 }

 void swipeUp()
 {
 // Slides toward row 0 until the next cell is not reachable. swipeDown, swipeLeft and swipeRight do
 // the same toward row 8, column 0 and column 5. Each costs one bread.
 int targetRow = this.selectedRow - 1;
 if(targetRow >= 0 && this.tileTypes[targetRow][this.selectedCol] == TILE_REACHABLE)
 {
 while(targetRow > 0 && this.tileTypes[targetRow-1][this.selectedCol] == TILE_REACHABLE)
 {
 targetRow--;
 }
 this.game.playSwipeSound();
 this.moveSelectedTo(targetRow, this.selectedCol);
 // The neighbour checked above is reachable, so moveSelectedTo's neighbour test passes and the
 // move always happens before the bread is charged.
 this.consumeBread(1);
 }
 }

 void swipeDown()
 {
 int targetRow = this.selectedRow + 1;
 if(targetRow < ROWS && this.tileTypes[targetRow][this.selectedCol] == TILE_REACHABLE)
 {
 this.game.playSwipeSound();
 while(targetRow + 1 < ROWS && this.tileTypes[targetRow+1][this.selectedCol] == TILE_REACHABLE)
 {
 targetRow++;
 }
 this.moveSelectedTo(targetRow, this.selectedCol);
 this.consumeBread(1);
 }
 }

 void swipeLeft()
 {
 int targetColumn = this.selectedCol - 1;
 if(targetColumn >= 0 && this.tileTypes[this.selectedRow][targetColumn] == TILE_REACHABLE)
 {
 this.game.playSwipeSound();
 while(targetColumn > 0 && this.tileTypes[this.selectedRow][targetColumn-1] == TILE_REACHABLE)
 {
 targetColumn--;
 }
 this.moveSelectedTo(this.selectedRow, targetColumn);
 this.consumeBread(1);
 }
 }

 void swipeRight()
 {
 int targetColumn = this.selectedCol + 1;
 if(targetColumn < COLUMNS && this.tileTypes[this.selectedRow][targetColumn] == TILE_REACHABLE)
 {
 this.game.playSwipeSound();
 while(targetColumn + 1 < COLUMNS && this.tileTypes[this.selectedRow][targetColumn+1] == TILE_REACHABLE)
 {
 targetColumn++;
 }
 this.moveSelectedTo(this.selectedRow, targetColumn);
 this.consumeBread(1);
 }
 }

 /**
  * Removes every tile marked SUCCESS, which handleBoardDrag sets only on a hittable group, and
  * frees its cells for the next flood.
  */
 void clearSolvedTiles()
 {
 for(int currentRow = 0; currentRow < ROWS; currentRow++)
 {
 for(int currentColumn = 0; currentColumn < COLUMNS; currentColumn++)
 {
 if(this.boardTiles[currentRow][currentColumn] != null && this.boardTiles[currentRow][currentColumn].getState() == ItemState.SUCCESS)
 {
 this.tileTypes[currentRow][currentColumn] = TILE_EMPTY;
 this.boardTiles[currentRow][currentColumn] = null;
 }
 }
 }
 }

 private void handlePauseTap(float x, float y)
 {
 if(this.playButton.touchUp(x, y))
 {
 this.state = GameState.NO;
 }
 else if(this.replayButton.touchUp(x, y))
 {
 this.loadLevel();
 }
 else if(this.menuButton.touchUp(x, y))
 {
 this.game.setState(this.game.getTreasureState());
 }
 else if(this.nextButton.touchUp(x, y))
 {
 this.nextLevel();
 }
 else if(this.loadButton.touchUp(x, y))
 {
 // The mute setting follows the toggle state that touchUp leaves on the load button.
 this.game.setMuted(this.loadButton.isToggled());
 }
 }

 @Override
 public void onDrag(float x, float y)
 {
 com.badlogic.gdx.math.Vector3 touched = this.camera.unproject(new com.badlogic.gdx.math.Vector3(x, y, 0));
 if(this.state == GameState.NO)
 {
 this.handleBoardDrag(touched.x, touched.y);
 }
 else
 {
 this.handlePauseDrag(touched.x, touched.y);
 }
 }

 private void handlePauseDrag(float x, float y)
 {
 if(this.playButton.contains(x, y))
 {

 }
 else if(this.replayButton.contains(x, y))
 {

 }
 else if(this.menuButton.contains(x, y))
 {

 }
 else if(this.nextButton.contains(x, y))
 {

 }
 else
 {
 this.nextButton.contains(x, y);
 }

 }

 /**
  * Dragging over the hammer re-picks the group under the touch point every time and colours it.
  * Otherwise a DRAG-mode tile follows the finger one cell at a time, and a SWIPE-mode tile only
  * records that a drag happened.
  */
 private void handleBoardDrag(float x, float y)
 {
 int touchedRow = this.yToRow(y);
 int touchedColumn = this.xToColumn(x);
 // The old group's states are reset first so that cells left behind lose their colour.
 if(this.hammer.contains(x, y))
 {
 for(ItemActor tile: this.selectedGroup)
 {
 if(tile != null)
 {
 tile.setState(ItemState.NONE);
 }
 }

 this.selectGroup(touchedRow, touchedColumn);

 // A group is shown as SUCCESS only if the hammer can hit it, two bread remain, and at least one
 // of its cells borders a reachable cell; every other case shows ERROR.
 if(this.hammer.canHit(this.selectedGroup) && this.bread.canCollect(2))
 {
 if(this.groupTouchesReachable(this.selectedGroup))
 {
 for(ItemActor tile: this.selectedGroup)
 {
 tile.setState(ItemState.SUCCESS);
 }
 }
 else
 {
 for(ItemActor tile: this.selectedGroup)
 {
 tile.setState(ItemState.ERROR);
 }
 }
 }
 else
 {
 for(ItemActor tile: this.selectedGroup)
 {
 tile.setState(ItemState.ERROR);
 }
 }
 }
 else if(this.selectedTile != null)
 {

 if(this.selectedTile.getMode() == TouchMode.DRAG)
 {
 // The finger may be at most one row and one column away, diagonals included. For example, from
 // (4,2) a touch at (5,3) is tried, while a touch at (6,2) is ignored.
 if(this.bread.canCollect(1) && Math.abs(touchedRow-this.selectedRow) <= 1 && Math.abs(touchedColumn - this.selectedCol) <= 1)
 {
 if(this.moveSelectedTo(touchedRow,touchedColumn))
 {
 this.dragged = true;
 }
 }
 }
 else if(this.selectedTile.getMode() == TouchMode.SWIPE)
 {
 this.swiped=true;
 }
 }
 }

 private boolean groupTouchesReachable(List<ItemActor> tiles)
 {
 boolean result = false;
 for(ItemActor tile: tiles)
 {
 // Each tile's cell is recovered from its sprite centre; for example, a sprite at (360, 1020) of
 // size 180 has its centre at (450, 1110), giving row 4 and column 2.
 int touchRow = this.yToRow(tile.getSprite().getY() + tile.getSprite().getHeight()* 0.5f);
 int touchColumn = this.xToColumn(tile.getSprite().getX() + tile.getSprite().getWidth()* 0.5f);

 if(this.hasReachableNeighbor(touchRow, touchColumn))
 {
 result = true;
 break;
 }
 }
 return result;
 }

 private void selectGroup(int touchRow, int touchColumn)
 {
 this.selectedGroup.clear();
 for(int x = 0; x < ROWS; x++)
 {
 for(int y = 0; y < COLUMNS; y++)
 {
 this.visitedGrid[x][y] = 0;
 }
 }

 // Empty cells (code 0) start no group; any other code starts a search for connected cells with
 // exactly that code.
 if(this.isInBounds(touchRow, touchColumn) && this.tileTypes[touchRow][touchColumn] != 0)
 {
 this.collectGroup(touchRow, touchColumn, this.tileTypes[touchRow][touchColumn]);
 }
 }

 /**
  * Depth-first search over four neighbours that adds the board entry of every connected cell
  * sharing the code; visitedGrid stops revisits.
  */
 private void collectGroup(int currentRow, int currentColumn, int type)
 {
 if(!this.isInBounds(currentRow, currentColumn) || this.tileTypes[currentRow][currentColumn] != type || this.visitedGrid[currentRow][currentColumn] != 0)
 {
 return;
 }
 this.visitedGrid[currentRow][currentColumn] = 1;
 this.selectedGroup.add(this.boardTiles[currentRow][currentColumn]);
 this.collectGroup(currentRow-1, currentColumn, type);
 this.collectGroup(currentRow+1, currentColumn, type);
 this.collectGroup(currentRow, currentColumn-1, type);
 this.collectGroup(currentRow, currentColumn+1, type);
 }

 @Override
 public void onKey(int keycode)
 {
 // back key toggles the pause menu
 if(keycode == com.badlogic.gdx.Input.Keys.BACK)
 {
 // Only NO and PAUSE_MENU toggle; in the victory and lose states the key is ignored.
 if(this.state == GameState.NO)
 {
 this.state = GameState.PAUSE_MENU;
 }
 else if(this.state == GameState.PAUSE_MENU)
 {
 this.state = GameState.NO;
 }
 }
 }

 public void refreshLoadButton()
 {
 // Sets the load button's toggle from the save data's saved flag, so the button matches the stored
 // state.
 this.loadButton.setToggled(this.game.getSaveData().getSaved());
 }

 enum GameState
 {
 VICTORY_MENU,
 PAUSE_MENU,
 LOSE_MENU,
 NO
 }
}
