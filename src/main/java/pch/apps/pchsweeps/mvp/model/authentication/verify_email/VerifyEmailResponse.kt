/*
 * Gson-parsed verify-email reply carrying a member token, hashed email and email, each of which
 * may be null.
 */
package pch.apps.pchsweeps.mvp.model.authentication.verify_email

import com.google.gson.annotations.SerializedName

data class VerifyEmailResponse(
        @field:SerializedName("GlobalMemberToken") val gmt: String?,
        @field:SerializedName("EmailHash") val emailHashed: String?,
        @field:SerializedName("Email") val email: String?
)
