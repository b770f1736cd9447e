/*
 * Base fields for a won prize, filled by Gson or built directly through the ten-argument
 * constructor. The class is abstract, so only subclasses are ever created.
 */
package pch.apps.pchsweeps.mvp.model.game;

import com.google.gson.annotations.SerializedName;

import pch.apps.pchsweeps.mvp.model.slot_machines.tournament.play.prize.PrizeType;

import java.util.ArrayList;
import java.util.List;

public abstract class GamePrize {

    @SerializedName("claimCode")
    public List claimCode;
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("code")
    public List code = new ArrayList<>();
    @SerializedName("description")
    public String description;
    @SerializedName("prizeValue")
    public String prizeValue;
    @SerializedName("prizeType")
    public PrizeType prizeType;
    @SerializedName("dollarValue")
    public String dollarValue;
    @SerializedName("redeemUrl")
    public List redeemUrl = new ArrayList<>();
    @SerializedName("timeWon")
    public String timeWon;


    /**
     * An object made through this constructor starts with claimCode, code and redeemUrl as empty
     * lists, so a missing key leaves an empty list rather than null.
     */
    public  GamePrize() {
        claimCode = new ArrayList<>();
    }

    /**
     * Stores each list by reference as passed, with couponCodes landing in claimCode. Unlike the
     * no-argument path, a null list argument leaves that field null.
     */
    public GamePrize(String id, String name, List code, String description, String prize_value, PrizeType prizeType, String dollar_value, List redeemUrl, List couponCodes, String time_won) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.description = description;
        this.prizeValue = prize_value;
        this.prizeType = prizeType;
        this.dollarValue = dollar_value;
        this.redeemUrl = redeemUrl;
        this.claimCode = couponCodes;
        this.timeWon = time_won;
    }
}
