/*
 * Aggregates a member's detail record, preferences, registration statuses and subscription
 * statuses from one JSON reply. Both lists start empty, but only the subscription getter guards
 * against null. A setter call or an explicit JSON null can therefore still leave
 * getRegistrationStatusResponses returning null.
 */
package pch.apps.pchsweeps.mvp.model.authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MemberDetailStatusResponse {

    @Expose
    @SerializedName("MemberDetailResponse")
    private MemberDetailResponse memberDetailResponse;
    /**
     * Declared as Object, so Gson fills it with its generic tree form (maps, lists, strings,
     * numbers or booleans), and callers must cast it.
     */
    @Expose
    @SerializedName("Preferences")
    private Object preferences;
    @Expose
    @SerializedName("RegistrationStatusResponses")
    private List<RegistrationStatusResponse> registrationStatusResponses = new ArrayList<>();
    @SerializedName("SubscriptionStatusResponses")
    private List<SubscriptionStatusResponse> subscriptionStatusResponses = new ArrayList<>();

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
        // A null field yields a fresh empty list on each call, so items added to that result are
        // not kept.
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
}
