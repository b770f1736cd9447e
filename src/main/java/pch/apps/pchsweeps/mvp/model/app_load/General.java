/*
 * Maps one JSON object of app-load settings onto typed fields that Gson fills by reflection,
 * matching each @SerializedName key exactly; callers then read them through getters, and nothing
 * here writes them afterwards. Keys missing from the JSON leave Java defaults: null for the
 * strings and the list, false for the boolean and 0 for the numeric fields, so callers cannot tell
 * an absent number from a real zero.
 */
package pch.apps.pchsweeps.mvp.model.app_load;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class General {

    /**
     * False when the key is missing, which a caller cannot tell apart from an explicit false.
     */
    @SerializedName("RefreshAppLoadHourly")
    private boolean refreshAppLoadHourly;
    /**
     * Read through getTermsOfUseURL, whose name differs from this key; the value is whatever
     * string the JSON holds.
     */
    @SerializedName("TermsOfUse")
    private String termsOfUse;
    /**
     * Kept as a raw string, unlike TokenMultiplier, so Gson accepts either a JSON number or text
     * here and any numeric use needs parsing by the caller.
     */
    @SerializedName("DefaultProcessingEntriesMultiplier")
    private String defaultProcessingEntriesMultiplier;
    @SerializedName("RulesBaseUrl")
    private String rulesBaseUrl;
    @SerializedName("ResetPasswordUrl")
    private String _resetPasswordUrl;
    @SerializedName("PrivacyUrl")
    private String privacyURL;
    @SerializedName("PCHMobileUrl")
    private String pchMobileUrl;
    /**
     * A long, so Gson accepts integers beyond int range; 0 when absent.
     */
    @SerializedName("SlotsHomeLoaderDisplayTime")
    private long slotsHomeLoaderDisplayTime;
    @SerializedName("SplashLoaderText")
    private String splashLoaderText;
    @SerializedName("ValidateEmailUrl")
    private String validateEmailUrl;
    /**
     * An int field, so a non-integer JSON value such as 1.5 makes Gson fail with a parse error
     * rather than leave 0.
     */
    @SerializedName("TokenMultiplier")
    private int tokenMultiplier;
    @SerializedName("TopTokenEntryTokenScore")
    private int topTokenEntryTokenScore;
    /**
     * Null, not empty, when the key is missing, so callers iterating it check first.
     */
    @SerializedName("ForbiddenSubCodes")
    private List<String> forbiddenSubCodes;
    @SerializedName("MandatePasswordUrl")
    private String mandatePasswordUrl;
    /**
     * Read through getPSTSUPLimit; 0 when the key is absent.
     */
    @SerializedName("PSTSUPLimit")
    private int pstsupLimit;
    @SerializedName("DoNotSellUrl")
    private String doNotSellUrl;


    /**
     * @return The defaultProcessingEntriesMultiplier
     */
    public String getDefaultProcessingEntriesMultiplier() {
        return defaultProcessingEntriesMultiplier;
    }

    public String getDoNotSellUrl(){
        return doNotSellUrl;
    }

    public List<String> getForbiddenSubCodes() {
        return forbiddenSubCodes;
    }

    public String getMandatePasswordUrl() {
        return mandatePasswordUrl;
    }

    public int getPSTSUPLimit(){
        return pstsupLimit;
    }

    public String getPchMobileUrl() {
        return pchMobileUrl;
    }

    public String getPrivacyURL() {
        return privacyURL;
    }

    /**
     * @return The rulesBaseUrl
     */
    public String getRulesBaseUrl() {
        return rulesBaseUrl;
    }

    public long getSlotsHomeLoaderDisplayTime() {
        return slotsHomeLoaderDisplayTime;
    }

    public String getSplashLoaderText() {
        return splashLoaderText;
    }

    /**
     * @return The termsOfUse
     */
    public String getTermsOfUseURL() {
        return termsOfUse;
    }

    public int getTokenMultiplier() {
        return tokenMultiplier;
    }

    public int getTopTokenEntryTokenScore() {
        return topTokenEntryTokenScore;
    }

    public String getValidateEmailUrl() {
        return validateEmailUrl;
    }

    /**
     * @return The _resetPasswordUrl
     */
    public String get_resetPasswordUrl() {
        return _resetPasswordUrl;
    }

    public boolean isRefreshAppLoadHourly() {
        return refreshAppLoadHourly;
    }

}
