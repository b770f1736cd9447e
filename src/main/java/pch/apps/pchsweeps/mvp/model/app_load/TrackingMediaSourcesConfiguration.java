/*
 * Holds a default TID and a map from media source name to TID, both read by Gson; the map is null
 * when its key is absent.
 */
package pch.apps.pchsweeps.mvp.model.app_load;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class TrackingMediaSourcesConfiguration {

    @SerializedName("DefaultTID")
    private String defaultTID;

    @SerializedName("MediaSourcesTIDs")
    private Map<String, String> mediaSourcesTIDs;

    public String getDefaultTID() {
        return defaultTID;
    }

    public Map<String, String> getMediaSourcesTIDs() {
        return mediaSourcesTIDs;
    }
}
