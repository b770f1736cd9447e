package pch.apps.pchsweeps.mvp.model.game;

import com.google.gson.annotations.SerializedName;
import pch.apps.pchsweeps.mvp.model.slot_machines.tournament.play.prize.PrizeType;

/**
 * Model object for containing the data we need for an Instant Win.
 */

public class GameData {

    /**
     * Filled by Gson from the data object of a game start response.
     */
    @SerializedName("claimCode")
    public String claimCode;
    @SerializedName("claimUrl")
    public String claimUrl;
    @SerializedName("description")
    public String description;
    /**
     * Primitive ints default to 0 when the key is absent, so 0 can't tell a missing value from a
     * real zero.
     */
    @SerializedName("dollarValue")
    public int dollarValue;
    /**
     * This key is snake_case, unlike the camelCase keys around it; renaming it would stop the date
     * from being read.
     */
    @SerializedName("expiration_date")
    public String expiration_date;
    @SerializedName("imageUrl")
    public GameImageUrl imageUrl;
    @SerializedName("prizeType")
    public PrizeType prizeType;
    @SerializedName("prizeValue")
    public int prizeValue;
    @SerializedName("timeWon")
    public String timeWon;
    /**
     * Tokens the play earned and the multiplier applied to them, shown by the reward animation.
     */
    @SerializedName("newTokens")
    public int newTokens;
    @SerializedName("multiplier")
    public int multiplier;


}
