package pch.apps.pchsweeps.mvp.model.game;

import com.google.gson.annotations.SerializedName;

/**
 * Model object containing the information that gets returned when we try to claim a prize from an instant win game.
 * The object is filled by using Gson.
 */

public class GameClaimInformation {

    /**
     * All three values stay null when the server leaves out the key; expirationDate is kept as the
     * raw string with no parsing.
     */
    @SerializedName("claimCode")
    public String claimCode;
    @SerializedName("claimUrl")
    public String claimUrl;
    @SerializedName("expirationDate")
    public String expirationDate;
}
