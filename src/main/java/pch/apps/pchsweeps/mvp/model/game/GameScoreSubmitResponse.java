/*
 * Score-submission reply holding a completion flag and a token payout kept as text. Both fields
 * are boxed or nullable, so either getter returns null when its key was missing.
 */
package pch.apps.pchsweeps.mvp.model.game;

import com.google.gson.annotations.SerializedName;

public class GameScoreSubmitResponse {


    @SerializedName("gameComplete")
    Boolean gameComplete;
    @SerializedName("tokenPayout")
    String tokenPayout;
    // MARK: - Getters
    public Boolean getGameComplete() { return gameComplete; }
    public String  getTokenPayout()  { return tokenPayout;  }
    // MARK: - Setters
    public void setGameComplete(Boolean gameComplete) { this.gameComplete = gameComplete; }
    public void setTokenPayout(String tokenPayout)    { this.tokenPayout = tokenPayout;   }
}
