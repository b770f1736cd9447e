package pch.apps.pchsweeps.mvp.model.sweeps

import com.google.gson.annotations.SerializedName

/**
 * One entry of the sweeps start reply (a JSON array): its code is "200" when the entry was taken.
 */
data class SweepResponse(
    @SerializedName("code") val code: String? = null
)
