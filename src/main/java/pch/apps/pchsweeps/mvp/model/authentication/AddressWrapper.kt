/*
 * Wraps an Address under the JSON key Address, and the property is null when that key is absent.
 */
package pch.apps.pchsweeps.mvp.model.authentication

import com.google.gson.annotations.SerializedName

data class AddressWrapper(
    @SerializedName("Address")
    val address: Address?
)
