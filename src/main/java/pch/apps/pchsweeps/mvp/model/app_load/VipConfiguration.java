/*
 * Carries VIP settings in boxed types, so an absent key yields null and unboxing it throws.
 */
package pch.apps.pchsweeps.mvp.model.app_load;

import com.google.gson.annotations.SerializedName;

public class VipConfiguration {
    @SerializedName("CfVipEnabled")
    Boolean cfVipEnabled;

    @SerializedName("CfVipModalAutoClose")
    Long cfVipModalAutoClose;

    /**
     * Filled from the JSON key rules, not rulesUrl.
     */
    @SerializedName("rules")
    String rulesUrl;

    public Boolean getCfVipEnabled() {
        return cfVipEnabled;
    }

    public Long getCfVipModalAutoClose() {
        return cfVipModalAutoClose;
    }

    public String getRulesUrl() {
        return rulesUrl;
    }
}
