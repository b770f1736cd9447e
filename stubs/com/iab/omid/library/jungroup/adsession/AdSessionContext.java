/*
 * Stand-in for the Open Measurement SDK build under com.iab.omid.library.jungroup (not served):
 * what a session measures: the partner, the ad's web view (HTML sessions) or the OM script and
 * verification resources (native sessions), the content URL and the custom reference data.
 */
package com.iab.omid.library.jungroup.adsession;

import android.webkit.WebView;
import java.util.ArrayList;
import java.util.List;

public final class AdSessionContext {
    public final Partner partner;
    public final WebView webView;
    public final String omidJsScriptContent;
    public final List<Object> verificationScriptResources = new ArrayList<>();
    public final String contentUrl;
    public final String customReferenceData;
    public final AdSessionContextType adSessionContextType;

    public AdSessionContext(Partner partner, WebView webView, String omidJsScriptContent,
            List<?> verificationScriptResources, String contentUrl, String customReferenceData,
            AdSessionContextType adSessionContextType) {
        this.partner = partner;
        this.webView = webView;
        this.omidJsScriptContent = omidJsScriptContent;
        if (verificationScriptResources != null) {
            this.verificationScriptResources.addAll(verificationScriptResources);
        }
        this.contentUrl = contentUrl;
        this.customReferenceData = customReferenceData;
        this.adSessionContextType = adSessionContextType;
    }
}
