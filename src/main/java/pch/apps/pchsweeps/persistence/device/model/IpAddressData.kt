/*
 * Gson model holding the single "ip" string read from JSON.
 */
package pch.apps.pchsweeps.persistence.device.model

import com.google.gson.annotations.SerializedName

data class IpAddressData(
        @SerializedName("ip") val ip: String
)
