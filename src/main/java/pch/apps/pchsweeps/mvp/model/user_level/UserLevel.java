/*
 * Holds user level data read from JSON with capitalized keys such as AllTimeToken and LevelName.
 * Every value, including the level number and token count, is kept as a String, and all four
 * fields have both getters and setters.
 */
package pch.apps.pchsweeps.mvp.model.user_level;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserLevel {

    /**
     * The keys here are PascalCase, unlike the snake_case keys of the rewards models, so each
     * mapping must match that casing exactly.
     */
    @SerializedName("AllTimeToken")
    @Expose
    private String allTimeToken;

    /**
     * Kept as raw text; nothing here parses it into a date or time.
     */
    @SerializedName("LastLevelUp")
    @Expose
    private String lastLevelUp;

    @SerializedName("Level")
    @Expose
    private String level;

    @SerializedName("LevelName")
    @Expose
    private String levelName;

    public String getAllTimeToken() {
        return allTimeToken;
    }

    public String getLastLevelUp() {
        return lastLevelUp;
    }

    public String getLevel() {
        return level;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setAllTimeToken(String allTimeToken) {
        this.allTimeToken = allTimeToken;
    }

    public void setLastLevelUp(String lastLevelUp) {
        this.lastLevelUp = lastLevelUp;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }
}
