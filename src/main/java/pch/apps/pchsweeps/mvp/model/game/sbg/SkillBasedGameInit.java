/*
 * Top-level init reply whose "data" key holds the InitData, which is null when absent.
 */
package pch.apps.pchsweeps.mvp.model.game.sbg;

import com.google.gson.annotations.SerializedName;

public class SkillBasedGameInit {

   @SerializedName("data")
     private InitData mData;

    public InitData getData() {
        return mData;
    }

}
