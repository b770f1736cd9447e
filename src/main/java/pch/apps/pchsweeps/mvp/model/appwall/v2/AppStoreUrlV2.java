/*
 * Same shape as the v1 AppStoreUrl: one read-only redirect_url string, null when the key is
 * absent.
 */
package pch.apps.pchsweeps.mvp.model.appwall.v2;

import com.google.gson.annotations.SerializedName;

public class AppStoreUrlV2 {

    @SerializedName("redirect_url")
    private String mRedirectUrl;

    public String getRedirectUrl() {
        return mRedirectUrl;
    }

}
