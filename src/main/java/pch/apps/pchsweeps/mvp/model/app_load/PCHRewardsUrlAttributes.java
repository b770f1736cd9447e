/*
 * Pairs a credentials string with a URL reference string, both filled by Gson and null when
 * absent.
 */
package pch.apps.pchsweeps.mvp.model.app_load;

import com.google.gson.annotations.SerializedName;

public class PCHRewardsUrlAttributes {

    @SerializedName("credentials")
    String credentials;

    @SerializedName("urlReference")
    String urlReference;

    public String getCredentials() {
        return credentials;
    }

    public String getUrlReference() {
        return urlReference;
    }
}
