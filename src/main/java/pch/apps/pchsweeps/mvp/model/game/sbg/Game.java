/*
 * Game descriptor from skill-based game init data, exposing only its alias.
 */
package pch.apps.pchsweeps.mvp.model.game.sbg;

import com.google.gson.annotations.SerializedName;

public class Game {

    @SerializedName("alias")
     private String mAlias;

    public String getAlias() { return mAlias; }
}
