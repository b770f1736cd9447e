/*
 * Top-level Gson result of the app-load response: the GameData block, a string-to-string map read
 * from midtier_urls, and a millisecondsToMidnight count that reads as 0 when absent.
 */
package pch.apps.pchsweeps.mvp.model.app_load;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class AppLoadResult {
    @SerializedName("gameData")
    private GameData _gameData;

    @SerializedName("midtier_urls")
    private Map<String, String> _midtierUrls;


    @SerializedName("millisecondsToMidnight")
    private long _millisecondsToMidnight;


    public GameData get_gameData() {
        return _gameData;
    }

    public Map<String, String> get_midtierUrls() {
        return _midtierUrls;
    }

    public long get_millisecondsToMidnight() {
        return _millisecondsToMidnight;
    }



}
