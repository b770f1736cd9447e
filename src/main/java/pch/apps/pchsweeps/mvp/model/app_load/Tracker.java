/*
 * Holds three color strings, main, secondary and background, read by Gson; each is null when its
 * key is missing, with no parsing or validation here.
 */
package pch.apps.pchsweeps.mvp.model.app_load;

import com.google.gson.annotations.SerializedName;

public class Tracker {
    @SerializedName("mainColor")
    private String mainColor;
    @SerializedName("secondaryColor")
    private String secondaryColor;
    @SerializedName("bgColor")
    private String bgColor;

    public String getMainColor() {
        return mainColor;
    }

    public String getSecondaryColor() {
        return secondaryColor;
    }

    public String getBgColor() {
        return bgColor;
    }
}
