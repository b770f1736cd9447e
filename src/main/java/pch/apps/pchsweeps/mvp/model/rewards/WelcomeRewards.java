/*
 * Holds the result of a welcome-token award read from JSON: whether it was submitted, tokens
 * awarded, current and all-time balances, and a description.
 */
package pch.apps.pchsweeps.mvp.model.rewards;

import com.google.gson.annotations.SerializedName;

public class WelcomeRewards {

    /**
     * Every field is boxed, so an absent key gives null and callers must null-check before
     * unboxing. Field names differ from keys: balance maps to tokenBalance and welcome_token to
     * tokensAwarded.
     */
    @SerializedName("submitted")
    private Boolean submitted;

    @SerializedName("earned_alltime")
    private Integer allTimeTokenBalance;

    @SerializedName("balance")
    private Integer tokenBalance;

    @SerializedName("welcome_token")
    private Integer tokensAwarded;

    @SerializedName("welcome_token_description")
    private String tokenDescription;

    public WelcomeRewards() {
    }

    public Integer getAllTimeTokenBalance() {
        return allTimeTokenBalance;
    }

    public Boolean getSubmitted() {
        return submitted;
    }

    public Integer getTokenBalance() {
        return tokenBalance;
    }

    public String getTokenDescription() {
        return tokenDescription;
    }

    public Integer getTokensAwarded() {
        return tokensAwarded;
    }
}
