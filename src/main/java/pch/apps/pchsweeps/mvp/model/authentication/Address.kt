/*
 * Holds one postal address that Gson fills from JSON whose keys are capitalised, such as
 * AddressLine1 or ZipCode.
 */
package pch.apps.pchsweeps.mvp.model.authentication

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String, so a key absent from the JSON leaves that property null.
 */
data class Address(
    @SerializedName("AddressComment")
    val addressComment: String?,
    @SerializedName("AddressLine1")
    val addressLine1: String?,
    @SerializedName("AddressLine2")
    val addressLine2: String?,
    @SerializedName("CarrierRoute")
    val carrierRoute: String?,
    @SerializedName("City")
    val city: String?,
    @SerializedName("State")
    val state: String?,
    @SerializedName("Zip2")
    val zip2: String?,
    @SerializedName("Zip4")
    val zip4: String?,
    @SerializedName("ZipCode")
    val zipCode: String?
)
