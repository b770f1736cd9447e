/*
 * Holds one registration record: an app code, a creation date and two Boolean flags about the
 * member's registration history. All four fields have plain setters, so an instance can also be
 * built by hand.
 */
package pch.apps.pchsweeps.mvp.model.authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationStatusResponse {

    @Expose
    @SerializedName("AppCode")
    private String appCode;
    /**
     * DateCreated is kept as the raw string from the reply; nothing here parses it.
     */
    @Expose
    @SerializedName("DateCreated")
    private String dateCreated;
    /**
     * Boolean boxes give three states: true, false, or null when the key is absent, so unboxing
     * without a null check can throw.
     */
    @Expose
    @SerializedName("IsEverRegistered")
    private Boolean isEverRegistered;
    @Expose
    @SerializedName("IsNewUser")
    private Boolean isNewUser;

    /**
     * @return String
     */
    public String getAppCode() {
        return appCode;
    }

    /**
     * @return String
     */
    public String getDateCreated() {
        return dateCreated;
    }

    /**
     * @return Boolean
     */
    public Boolean getIsEverRegistered() {
        return isEverRegistered;
    }

    /**
     * @return Boolean
     */
    public Boolean getIsNewUser() {
        return isNewUser;
    }

    /**
     * @param appCode String
     */
    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    /**
     * @param dateCreated String
     */
    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    /**
     * @param isEverRegistered Boolean
     */
    public void setIsEverRegistered(Boolean isEverRegistered) {
        this.isEverRegistered = isEverRegistered;
    }

    /**
     * @param isNewUser Boolean
     */
    public void setIsNewUser(Boolean isNewUser) {
        this.isNewUser = isNewUser;
    }
}
