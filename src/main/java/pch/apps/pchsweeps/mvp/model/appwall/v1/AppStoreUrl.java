/*
 * Carries the redirect_url value from a JSON reply, read-only and null if absent.
 */
package pch.apps.pchsweeps.mvp.model.appwall.v1;

import com.google.gson.annotations.SerializedName;

public class AppStoreUrl {

    @SerializedName("redirect_url")
    private String mRedirectUrl;

    public String getRedirectUrl() {
        return mRedirectUrl;
    }

}
