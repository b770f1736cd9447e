/*
 * Groups one screen's name, ScreenHeader, ScreenContent and Banner as parsed by Gson; each part is
 * null when its key is missing, so callers check before drilling into header or content.
 */
package pch.apps.pchsweeps.mvp.model.app_load;

import com.google.gson.annotations.SerializedName;

public class Screen {

    @SerializedName("name")
    String _name;
    @SerializedName("header")
    ScreenHeader _header;
    @SerializedName("content")
    ScreenContent _content;
    @SerializedName("banner")
    Banner banner;

    public Banner getBanner() {
        return banner;
    }

    /**
     * @return The _content
     */
    public ScreenContent get_content() {
        return _content;
    }

    /**
     * @return The _header
     */
    public ScreenHeader get_header() {
        return _header;
    }

    /**
     * @return The _name
     */
    public String get_name() {
        return _name;
    }

}
