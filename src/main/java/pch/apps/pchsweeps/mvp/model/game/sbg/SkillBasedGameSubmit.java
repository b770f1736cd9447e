/*
 * Submit reply pairing the token balance from "balance" with the score data under "data". An
 * absent "balance" reads as 0.
 */
package pch.apps.pchsweeps.mvp.model.game.sbg;

import com.google.gson.annotations.SerializedName;

public class SkillBasedGameSubmit {

    @SerializedName("balance")
     private long mTokenBalance;

    @SerializedName("data")
     private SubmitData mData;

    public SubmitData getData() {
        return mData;
    }

    public long getTokenBalance() {
        return mTokenBalance;
    }
}
