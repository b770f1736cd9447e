/*
 * Holds a token balance and an all-time earned amount. balance is a Long but earned_alltime is
 * kept as a String, so they need different handling.
 */
package pch.apps.pchsweeps.mvp.model.token_balance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenBalance {

    @SerializedName("balance")
    @Expose
    private Long balance;

    @SerializedName("earned_alltime")
    @Expose
    private String earned_alltime;

    /**
     * Without a no-arg constructor Gson allocates instances without calling this one, so this
     * constructor serves only code that builds a balance directly.
     */
    public TokenBalance(Long balance, String earned_alltime) {
        this.balance = balance;
        this.earned_alltime = earned_alltime;
    }

    public Long getBalance() {
        return balance;
    }

    public String getEarned_alltime() {
        return earned_alltime;
    }
}
