/*
 * Holds one subscription record: its code, the current email opt-in status code, and whether the
 * member was ever subscribed and can be mailed. Each field has a matching getter and setter that
 * pass values through unchanged.
 */
package pch.apps.pchsweeps.mvp.model.authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriptionStatusResponse {
    /**
     * Integer box, so a missing status code is null and must be checked before unboxing.
     */
    @Expose
    @SerializedName("CurrentEmailOptInStatusCode")
    private Integer currentEmailOptInStatusCode;
    /**
     * Both flags are Boolean, so null means the reply did not include them, which is not the same
     * as false.
     */
    @Expose
    @SerializedName("IsEverSubscribed")
    private Boolean isEverSubscribed;
    @Expose
    @SerializedName("IsMailable")
    private Boolean isMailable;
    @Expose
    @SerializedName("SubscriptionCode")
    private String subscriptionCode;

    /**
     * @return Integer
     */
    public Integer getCurrentEmailOptInStatusCode() {
        return currentEmailOptInStatusCode;
    }

    /**
     * @return Boolean
     */
    public Boolean getIsEverSubscribed() {
        return isEverSubscribed;
    }

    /**
     * @return Boolean
     */
    public Boolean getIsMailable() {
        return isMailable;
    }

    /**
     * @return String
     */
    public String getSubscriptionCode() {
        return subscriptionCode;
    }

    /**
     * @param currentEmailOptInStatusCode Integer
     */
    public void setCurrentEmailOptInStatusCode(Integer currentEmailOptInStatusCode) {
        this.currentEmailOptInStatusCode = currentEmailOptInStatusCode;
    }

    /**
     * @param isEverSubscribed Boolean
     */
    public void setIsEverSubscribed(Boolean isEverSubscribed) {
        this.isEverSubscribed = isEverSubscribed;
    }

    /**
     * @param isMailable Boolean
     */
    public void setIsMailable(Boolean isMailable) {
        this.isMailable = isMailable;
    }

    /**
     * @param subscriptionCode String
     */
    public void setSubscriptionCode(String subscriptionCode) {
        this.subscriptionCode = subscriptionCode;
    }
}
