/*
 * Holds a LifeFeed entry's event name, format and icon strings as parsed by Gson, each null when
 * its key is absent.
 */
package pch.apps.pchsweeps.mvp.model.app_load;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LifeFeedConfig {

    @Expose
    @SerializedName("eventname")
    private String eventName;
    @Expose
    @SerializedName("format")
    private String format;
    @Expose
    @SerializedName("icon")
    private String icon;


    /**
     *
     * @return eventName
     */
    public String getEventName() {
        return eventName;
    }

    /**
     *
     * @return format
     */
    public String getFormat() {
        return format;
    }

    /**
     *
     * @return icon
     */
    public String getIcon() {
        return icon;
    }

}
