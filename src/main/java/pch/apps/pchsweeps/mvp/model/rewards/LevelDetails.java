/*
 * Describes one reward level as Gson reads it from JSON: its token range, name, colors, spin
 * messages and a nested LevelImage set. Gson fills the private fields by their serialized keys.
 * Getters cover the name, hex color, token bounds and the four spin message strings.
 */
package pch.apps.pchsweeps.mvp.model.rewards;

import com.google.gson.annotations.SerializedName;

public class LevelDetails {

    /**
     * Boxed Long, so a missing or null max_tokens stays null and callers must check it before
     * unboxing. The primitive long fields below read a missing key as 0 instead.
     */
    @SerializedName("max_tokens")
    private Long maxTokens;

    @SerializedName("min_tokens")
    private long minTokens;

    @SerializedName("name")
    private String name;

    @SerializedName("hex_color")
    private String hexColor;

    @SerializedName("gem_slider_msg")
    private String gemSliderMsg;

    @SerializedName("bg_color")
    private String bgColor;

    @SerializedName("light_color")
    private String lightColor;

    @SerializedName("dark_color")
    private String darkColor;

    @SerializedName("bg_text_color")
    private String bgTextColor;

    @SerializedName("wheel_prize_min_count")
    private long wheelPrizeMinCount;

    @SerializedName("token_leaderboard_prize_amt")
    private long tokenLeaderboardPrizeAmt;

    @SerializedName("welcome_vip_tokens")
    private long welcomeVipTokens;

    @SerializedName("welcome_player_tokens")
    private long welcomePlayerTokens;

    @SerializedName("welcome_vip_elite_tokens")
    private long welcomeVipEliteTokens;

    @SerializedName("wheel_prize_max_amt")
    private long wheelPrizeMaxAmt;

    /**
     * Messages come in two headline and body pairs, with_spin and no_spin, and each getter returns
     * its string as received, which is null when the key is absent.
     */
    @SerializedName("with_spin_msg_headline")
    private String withSpinMsgHeadline;

    @SerializedName("no_spin_msg_body")
    private String noSpinMsgBody;

    @SerializedName("with_spin_msg_body")
    private String withSpinMsgBody;

    @SerializedName("no_spin_msg_headline")
    private String noSpinMsgHeadline;

    /**
     * Parsed as a nested object into LevelImage; stays null when the images key is missing.
     */
    @SerializedName("images")
    private LevelImage images;

    public String getHexColor() {
        return hexColor;
    }

    public Long getMaxTokens() {
        return maxTokens;
    }

    public long getMinTokens() {
        return minTokens;
    }

    public String getName() {
        return name;
    }

    public String getNoSpinMsgBody() {
        return noSpinMsgBody;
    }

    public String getNoSpinMsgHeadline() {
        return noSpinMsgHeadline;
    }

    public String getWithSpinMsgBody() {
        return withSpinMsgBody;
    }

    public String getWithSpinMsgHeadline() {
        return withSpinMsgHeadline;
    }
}
