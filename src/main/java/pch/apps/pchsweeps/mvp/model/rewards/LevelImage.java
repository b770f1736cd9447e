/*
 * Holds image strings for a level icon in several square sizes, plus a glow variant, that Gson
 * fills from the level's images object.
 */
package pch.apps.pchsweeps.mvp.model.rewards;

import com.google.gson.annotations.SerializedName;

public class LevelImage {

    @SerializedName("35x35")
    private String res35x35;

    @SerializedName("53x53")
    private String res53x53;

    @SerializedName("64x64")
    private String res64x64;

    @SerializedName("107x107")
    private String res107x107;

    @SerializedName("192x192")
    private String res192x192;

    @SerializedName("192x192-glow")
    private String res192x192Glow;

    @SerializedName("162x162")
    private String res162x162;
}
