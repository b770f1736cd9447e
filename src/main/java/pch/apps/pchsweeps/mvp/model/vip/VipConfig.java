/*
 * Holds VIP state read from JSON under short keys. act is today's activity, msg a nested
 * DailyMessage and prev the previous BadgeStatus, alongside level, badge and alert.
 */
package pch.apps.pchsweeps.mvp.model.vip;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class VipConfig {

    @SerializedName("level")
    private int level;

    @SerializedName("badge")
    private int badge;

    @SerializedName("alert")
    private int alert;

    @SerializedName("msg")
    private DailyMessage message;

    @SerializedName("act")
    private int activityToday;

    @SerializedName("prev")
    private BadgeStatus previous;

    /**
     * Sets only level, badge and alert, leaving message and previous null and activityToday 0.
     */
    public VipConfig(int level, int badge, int alert) {
        this.level = level;
        this.badge = badge;
        this.alert = alert;
    }

    public int getActivityToday() {
        return activityToday;
    }

    public int getAlert() { return alert; }

    public int getBadge() { return badge; }

    public DailyMessage getDailyMessage() {
        return message;
    }

    /**
     * Null when the prev key is absent, so callers must check before using it.
     */
    @Nullable
    public BadgeStatus getPreviousBadgeStatus() {
        return previous;
    }
}
