/*
 * Holds the rewards toggle, prize drawing text and three PCHRewardsUrlAttributes blocks read by
 * Gson, each block pairing credentials with a URL reference.
 */
package pch.apps.pchsweeps.mvp.model.app_load;

import com.google.gson.annotations.SerializedName;

public class PCHRewardsConfiguration {

    /**
     * Primitive, so isEnabled returns false when the key is missing.
     */
    @SerializedName("PCHRewardsEnabled")
    boolean enabled;
    @SerializedName("PrizeDrawingText")
    String prizeDrawingText;
    /**
     * Each of these three is null when its key is absent, so callers check before reading its
     * credentials or urlReference.
     */
    @SerializedName("PCHRewardsLevelUpSpinCP")
    PCHRewardsUrlAttributes levelUpSpinCP;
    @SerializedName("PCHRewardsRedeemCP")
    PCHRewardsUrlAttributes redeemCP;
    @SerializedName("PCHRewardsUserLevelLearnMoreCP")
    PCHRewardsUrlAttributes userLevelLearnMoreCP;

    public boolean isEnabled() {
        return enabled;
    }

    public String getPrizeDrawingText() {
        return prizeDrawingText;
    }

    public PCHRewardsUrlAttributes getLevelUpSpinCP() {
        return levelUpSpinCP;
    }

    public PCHRewardsUrlAttributes getRedeemCP() {
        return redeemCP;
    }

    public PCHRewardsUrlAttributes getUserLevelLearnMoreCP() {
        return userLevelLearnMoreCP;
    }
}
