/*
 * Score and tokens from a submit reply, both stored as long and left at 0 when their keys are
 * absent.
 */
package pch.apps.pchsweeps.mvp.model.game.sbg;

import com.google.gson.annotations.SerializedName;

public class SubmitData {

    @SerializedName("score")
     private long mScore;

    @SerializedName("tokens")
     private long mTokens;

    public long getScore() {
        return mScore;
    }

    public long getTokens() {
        return mTokens;
    }
}
