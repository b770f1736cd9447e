/*
 * Read-only Gson model for a banner's text, left image and two colours; all four are kept as plain
 * Strings, so any parsing of the colour values is left to callers.
 */
package pch.apps.pchsweeps.mvp.model.app_load;

import com.google.gson.annotations.SerializedName;

public class Banner {

    @SerializedName("text")
    private String text;

    @SerializedName("leftImage")
    private String leftImage;

    @SerializedName("bgColor")
    private String bgColor;

    @SerializedName("mainColor")
    private String mainColor;

    public String getBgColor() {
        return bgColor;
    }

    public String getLeftImage() {
        return leftImage;
    }

    public String getMainColor() {
        return mainColor;
    }

    public String getText() {
        return text;
    }
}
