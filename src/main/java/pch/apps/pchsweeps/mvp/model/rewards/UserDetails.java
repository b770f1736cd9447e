/*
 * Holds the user's rewards state read from JSON: level number, token balance, all-time tokens,
 * level name, whether a rewards spin is available, and a nested LevelDetails.
 */
package pch.apps.pchsweeps.mvp.model.rewards;

import com.google.gson.annotations.SerializedName;

public class UserDetails {

    @SerializedName("level")
    private long level;

    @SerializedName("balance")
    private long balance;

    @SerializedName("all_time_token")
    private long allTimeToken;

    @SerializedName("level_name")
    private String levelName;

    @SerializedName("has_rewards_spin")
    private boolean hasRewardsSpin;

    @SerializedName("level_details")
    private LevelDetails levelDetails;

    /**
     * Gson uses this constructor when parsing, so levelDetails stays null if level_details is
     * absent.
     */
    public UserDetails() {
    }

    public long getAllTimeToken() {
        return allTimeToken;
    }

    public long getBalance() {
        return balance;
    }

    public long getLevel() {
        return level;
    }

    public LevelDetails getLevelDetails() {
        return levelDetails;
    }

    public String getLevelName() {
        return levelName;
    }

    public boolean isHasRewardsSpin() {
        return hasRewardsSpin;
    }

    /**
     * Builds a placeholder carrying only a level name. levelDetails gets an empty LevelDetails so
     * getLevelDetails is not null, while the numbers here read 0 and the spin flag false.
     */
    public UserDetails(String levelName) {
        this.levelName = levelName;
        this.levelDetails = new LevelDetails();
    }
}
