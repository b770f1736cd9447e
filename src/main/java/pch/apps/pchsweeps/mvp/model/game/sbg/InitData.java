/*
 * Init payload holding the game, a score multiplier read from the JSON key "d", and a security
 * token. An absent "d" leaves the multiplier at 0.
 */
package pch.apps.pchsweeps.mvp.model.game.sbg;

import com.google.gson.annotations.SerializedName;

public class InitData {

    @SerializedName("game")
     private Game mGame;

    @SerializedName("d")
     private int mScoreMultiplier;

    @SerializedName("securityToken")
     private String mSecurityToken;

    public Game getGame() {
        return mGame;
    }

    public int getScoreMultiplier() {
        return mScoreMultiplier;
    }

    public String getSecurityToken() {
        return mSecurityToken;
    }
}
