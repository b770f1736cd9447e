/*
 * Plain mutable holder of level, token balance, short name and all-time tokens, all as strings. It
 * has no Gson annotations, so it is filled through its setters or the three-argument constructor.
 */
package pch.apps.pchsweeps.mvp.model.user_detail;

public class UserDetail {

    private String level;
    private String tokenBalance;
    private String shortName;
    private String allTimeTokens;

    /**
     * Assigning null matches the default value, so level, like the other three fields, starts
     * null.
     */
    public UserDetail() {
        this.level = null;
    }

    public String getAllTimeTokens() {
        return allTimeTokens;
    }

    public String getLevel() {
        return level;
    }

    public String getShortName() {
        return shortName;
    }

    public String getTokenBalance() {
        return tokenBalance;
    }

    public void setAllTimeTokens(String allTimeTokens) {
        this.allTimeTokens = allTimeTokens;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setTokenBalance(String tokenBalance) {
        this.tokenBalance = tokenBalance;
    }

    /**
     * shortName is not taken here and stays null until setShortName is called.
     */
    public UserDetail(String level, String tokenBalance, String allTimeTokens) {
        this.level = level;
        this.tokenBalance = tokenBalance;
        this.allTimeTokens = allTimeTokens;
    }
}
