/*
 * Holds a saved flag and a list of LevelProgress records. save stores the whole object as JSON in
 * the local file config.json with libGDX's Json, and load reads it back the same way.
 * getLevelCount is the size of the same list getLevels returns, so entries added through that list
 * change the count.
 */
package com.melvivel.AWayToTreasure;

import java.util.ArrayList;

public class GameProgress
{

    public GameProgress()
    {
        saved = false;
        levels = new ArrayList<LevelProgress>();
    }

    public boolean getSaved()
    {
        return saved;
    }

    public void setSaved(boolean saved)
    {
        this.saved = saved;
    }

    public ArrayList<LevelProgress> getLevels()
    {
        return levels;
    }

    public static void save(GameProgress data)
    {
        String jsonData = new com.badlogic.gdx.utils.Json().toJson(data);
        // Append is false, so each save replaces the whole file.
        com.badlogic.gdx.Gdx.files.local("config.json").writeString(jsonData, false);
    }

    public static GameProgress load()
    {
        com.badlogic.gdx.files.FileHandle file = com.badlogic.gdx.Gdx.files.local("config.json");
        // Returns null when file.exists() is false, so callers must handle a null result.
        if(file.exists())
            return new com.badlogic.gdx.utils.Json().fromJson(GameProgress.class, file.readString());
        else
            return null;
    }

    public int getLevelCount()
    {
        return levels.size();
    }

    private boolean saved;
    private ArrayList<LevelProgress> levels;
}
