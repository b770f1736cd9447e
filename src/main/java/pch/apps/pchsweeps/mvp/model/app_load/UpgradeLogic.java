/*
 * Holds the Android-specific wording for two upgrade prompts, a mandatory one and an optional one,
 * read from JSON keys that start with Android. Each getter returns its field unchanged and there
 * are no setters, so the values are fixed once the object is deserialized. Any key missing from
 * the payload leaves its field null, and code that fills a dialog from these getters must handle
 * that.
 */
package pch.apps.pchsweeps.mvp.model.app_load;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpgradeLogic {

    @Expose
    @SerializedName("AndroidForceUpdateBtnText")
    private String forceUpdateBtnText;
    @Expose
    @SerializedName("AndroidForceUpdateHeader")
    private String forceUpdateHeader;
    @Expose
    @SerializedName("AndroidForceUpdateText1")
    private String forceUpdateText1;
    @Expose
    @SerializedName("AndroidForceUpdateText2")
    private String forceUpdateText2;
    @Expose
    @SerializedName("AndroidOptionalUpdateBtnText1")
    private String optionalUpdateBtnText1;
    @Expose
    @SerializedName("AndroidOptionalUpdateBtnText2")
    private String optionalUpdateBtnText2;
    @Expose
    @SerializedName("AndroidOptionalUpdateHeader")
    private String optionalUpdateHeader;
    @Expose
    @SerializedName("AndroidOptionalUpdateText1")
    private String optionalUpdateText1;
    @Expose
    @SerializedName("AndroidOptionalUpdateText2")
    private String optionalUpdateText2;

    public String getForceUpdateBtnText() {
        return forceUpdateBtnText;
    }

    public String getForceUpdateHeader() {
        return forceUpdateHeader;
    }

    public String getForceUpdateText1() {
        return forceUpdateText1;
    }

    public String getForceUpdateText2() {
        return forceUpdateText2;
    }

    public String getOptionalUpdateBtnText1() {
        return optionalUpdateBtnText1;
    }

    public String getOptionalUpdateBtnText2() {
        return optionalUpdateBtnText2;
    }

    public String getOptionalUpdateHeader() {
        return optionalUpdateHeader;
    }

    public String getOptionalUpdateText1() {
        return optionalUpdateText1;
    }

    public String getOptionalUpdateText2() {
        return optionalUpdateText2;
    }
}
