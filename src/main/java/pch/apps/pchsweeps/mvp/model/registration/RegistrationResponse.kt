/*
 * Holds a registration response as Gson maps it: the auth ticket plus member details and the
 * registration, subscription and validation status objects, each under the JSON key named in its
 * annotation. toString prints all five fields, and the nested ones print through their own
 * toString.
 */
package pch.apps.pchsweeps.mvp.model.registration

import com.google.gson.annotations.SerializedName

import pch.apps.pchsweeps.mvp.model.authentication.MemberDetailResponse
import pch.apps.pchsweeps.mvp.model.authentication.RegistrationStatusResponse
import pch.apps.pchsweeps.mvp.model.authentication.SubscriptionStatusResponse
import pch.apps.pchsweeps.mvp.model.authentication.ValidationResponses

data class RegistrationResponse(

    @SerializedName(value = "AuthTicket") var authTicket: String,
    @SerializedName(value = "MemberDetails") val details: MemberDetailResponse,
    @SerializedName(value = "RegistrationStatusResponses") val registrationStatusResponse: RegistrationStatusResponse,
    @SerializedName(value = "SubscriptionStatusResponses") val subscriptionStatusResponse: SubscriptionStatusResponse,
    @SerializedName(value = "ValidationResponses") val validationResponse: ValidationResponses

) {

    override fun toString(): String {
        return "RegistrationResponse(" +
            "authTicket=$authTicket, " +
            "details=$details, " +
            "registrationStatusResponse=$registrationStatusResponse, " +
            "subscriptionStatusResponse=$subscriptionStatusResponse, " +
            "validationResponse=$validationResponse)"
    }
}
