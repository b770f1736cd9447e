/*
 * Holds the id, uuid and reg_level that Gson reads from a guest-user creation response; every
 * field is nullable, so callers must check each one before use.
 */
package pch.apps.pchsweeps.mvp.model.registration

import com.google.gson.annotations.SerializedName

data class CreateGuestUserResponse(

    @SerializedName(value = "id") val id: Int?,
    @SerializedName(value = "uuid") val uuid: String?,
    @SerializedName(value = "reg_level") val reg_level: String?

) {

    override fun toString(): String {
        return "CreateGuestUserResponse(" +
            "id=$id, " +
            "uuid=$uuid, " +
            "reg_level=$reg_level)"
    }
}
