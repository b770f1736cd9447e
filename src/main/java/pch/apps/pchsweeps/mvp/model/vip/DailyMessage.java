/*
 * Holds a daily message read from JSON: an id, a nested DailyMessageDetail under detail, and
 * progress and badge ints that read 0 when absent.
 */
package pch.apps.pchsweeps.mvp.model.vip;

import com.google.gson.annotations.SerializedName;

public class DailyMessage {

    @SerializedName("id")
    private String id;

    @SerializedName("detail")
    private DailyMessageDetail detail;

    @SerializedName("progress")
    private int progress;

    @SerializedName("badge")
    private int badge;

    public int getBadge() { return badge; }

    public DailyMessageDetail getMessageDetails() { return detail; }

    public int getProgress() { return progress; }

}
