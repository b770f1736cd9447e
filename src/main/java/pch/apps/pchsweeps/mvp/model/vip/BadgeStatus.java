/*
 * Holds a badge id and its progress read from JSON. Both fields are package-private ints, so a
 * missing key reads as 0.
 */
package pch.apps.pchsweeps.mvp.model.vip;

import com.google.gson.annotations.SerializedName;

public class BadgeStatus {

    @SerializedName("badge")
    int badgeId;

    @SerializedName("progress")
    int progress;

    public int getBadgeId() {
        return badgeId;
    }

    public int getProgress() { return progress; }

}
