package pch.apps.pchsweeps.mvp.model.game;

import com.google.gson.annotations.SerializedName;

/**
 * Model object for converting the server's JSON we get when a game starts.
 * The object is filled by using Gson.
 */

public class GameStartResponse {

    /**
     * isMonetary is primitive and reads as false when the key is absent.
     */
    @SerializedName("assetBundleUrl")
    public String assetBundleUrl;
    @SerializedName("data")
    public GameData data;
    @SerializedName("isMonetary")
    public boolean isMonetary;
    @SerializedName("type")
    public String type;

}
