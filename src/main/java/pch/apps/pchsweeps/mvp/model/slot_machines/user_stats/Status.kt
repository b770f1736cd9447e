/*
 * Gson reads the spin counts from the capitalized JSON keys; a key absent from the JSON stays
 * null.
 */
package pch.apps.pchsweeps.mvp.model.slot_machines.user_stats

import com.google.gson.annotations.SerializedName

class Status {
    @SerializedName("Spin")
    var spin: Int? = null

    @SerializedName("SpinsRemaining")
    var spinsRemaining: Int? = null
}
