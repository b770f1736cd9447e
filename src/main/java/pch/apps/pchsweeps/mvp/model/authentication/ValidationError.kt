package pch.apps.pchsweeps.mvp.model.authentication

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because Gson fills them by reflection, so any key the error body omits
 * becomes null.
 */
data class ValidationError (

    /**
     * Verify Email API endpoint reason for fail
     */
    @SerializedName(value = "PSTSUP")
    val verifyEmailPSTSUP: String?,

    /**
     * IP Block API endpoint reason for fail
     */
    @SerializedName(value = "PSTIP")
    val ipBlockPSTIP: String?,

    /**
     * error result's reason code
     */
    @SerializedName(value = "code")
    val code: String?,
    /**
     * url the app should redirect to
     */
    @SerializedName(value = "redirect_url")
    val redirectURL: String?,

    /**
     * text shown for the redirect
     */
    @SerializedName(value = "redirect_copy")
    val redirectCopy: String?
)
