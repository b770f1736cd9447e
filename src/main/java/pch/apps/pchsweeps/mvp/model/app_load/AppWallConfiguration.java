/*
 * Read-only Gson model of app wall settings: badge URL, rules text, a daily opt-out limit, an
 * entry award delay and an enabled flag. The Integer and Long fields are null when their keys are
 * missing, while the primitive NewAppWallEnabled flag falls back to false.
 */
package pch.apps.pchsweeps.mvp.model.app_load;

import com.google.gson.annotations.SerializedName;

public class AppWallConfiguration {
    @SerializedName("BadgeURL")
    private String mBadgeUrl;

    @SerializedName("DailyOptOutLimit")
    private Integer mDailyOptOutLimit;

    @SerializedName("EntryAwardDelay")
    private Long mEntryAwardDelay;

    @SerializedName("Rules")
    private String mRules;

    @SerializedName("NewAppWallEnabled")
    private boolean mNewAppWallEnabled;

    public String getBadgeURL() {
        return mBadgeUrl;
    }

    public Integer getDailyOptOutLimit() {
        return mDailyOptOutLimit;
    }

    public Long getEntryAwardDelay() {
        return mEntryAwardDelay;
    }

    public String getRules() {
        return mRules;
    }

    public boolean isNewAppWallEnabled() {
        return mNewAppWallEnabled;
    }


}
