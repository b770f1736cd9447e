/*
 * Holds the session reply decoded by Gson: the AuthTicket key fills authTicket and the Details key
 * fills details, and each stays null when its key is absent.
 */
package pch.apps.pchsweeps.mvp.model.authentication

import com.google.gson.annotations.SerializedName

import pch.apps.pchsweeps.mvp.model.authentication.login.Details

class UserSessionResponse {

    @SerializedName("AuthTicket")
    val authTicket: String? = null

    /**
     * login details
     */
    @SerializedName("Details")
    val details: Details? = null
}
