package pch.apps.pchsweeps.mvp.model.game;

import com.google.gson.annotations.SerializedName;

/**
 * Model object for containing the Image URL field for a GameData object.
 */

public class GameImageUrl {

    /**
     * Only the mobile image URL is mapped; other keys in the imageUrl object are ignored.
     */
    @SerializedName("mobile")
    public String mobile;

}
