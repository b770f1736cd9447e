package pch.apps.pchsweeps.mvp.model.game;

import com.google.gson.annotations.SerializedName;

/**
 * Model object containing a flag to say whether the game was complete.
 */

public class GameCompleteResponse {

    /**
     * A primitive boolean, so a missing key reads as false, the same as an incomplete game.
     */
    @SerializedName("gameComplete")
    private boolean mGameComplete;

    /**
     * Whether the game is complete.
     * @return True when the game is complete.
     */
    public boolean isGameComplete() {

        return mGameComplete;
    }
}
