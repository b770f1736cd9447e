/*
 * Carries the same member detail, preferences, registration and subscription data as
 * MemberDetailStatusResponse, plus an auth ticket string. Unlike that class, neither list starts
 * empty here. A missing RegistrationStatusResponses key leaves its getter returning null, while
 * the subscription getter substitutes an empty list. The ticket has a getter but no setter, so
 * only deserialization or reflection fills it.
 */
package pch.apps.pchsweeps.mvp.model.authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class UserDetails {

    @Expose
    @SerializedName("MemberDetailResponse")
    private MemberDetailResponse memberDetailResponse;
    @Expose
    @SerializedName("Preferences")
    private Object preferences;
    @Expose
    @SerializedName("RegistrationStatusResponses")
    private List<RegistrationStatusResponse> registrationStatusResponses;

    @SerializedName("SubscriptionStatusResponses")
    private List<SubscriptionStatusResponse> subscriptionStatusResponses;

    @Expose
    @SerializedName("AuthTicket")
    private String authTicket;

    /**
     * @return MemberDetailResponse
     */
    public MemberDetailResponse getMemberDetailResponse() {
        return memberDetailResponse;
    }

    /**
     * @return Object
     */
    public Object getPreferences() {
        return preferences;
    }

    /**
     * @return List<RegistrationStatusResponse>
     */
    public List<RegistrationStatusResponse> getRegistrationStatusResponses() {
        return registrationStatusResponses;
    }

    @NotNull
    public List<SubscriptionStatusResponse> getSubscriptionStatusResponses() {
        // The fallback list is new on every call and is not stored, so additions to it are lost.
        return subscriptionStatusResponses == null ? new ArrayList<>() : subscriptionStatusResponses;
    }

    /**
     * @param memberDetailResponse MemberDetailResponse
     */
    public void setMemberDetailResponse(MemberDetailResponse memberDetailResponse) {
        this.memberDetailResponse = memberDetailResponse;
    }

    /**
     * @param preferences Object
     */
    public void setPreferences(Object preferences) {
        this.preferences = preferences;
    }

    /**
     * @param registrationStatusResponses List<RegistrationStatusResponse>
     */
    public void setRegistrationStatusResponses(List<RegistrationStatusResponse> registrationStatusResponses) {
        this.registrationStatusResponses = registrationStatusResponses;
    }

    public void setSubscriptionStatusResponses(List<SubscriptionStatusResponse> subscriptionStatusResponses) {
        this.subscriptionStatusResponses = subscriptionStatusResponses;
    }

    public String getAuthTicket() {
        return authTicket;
    }
}
