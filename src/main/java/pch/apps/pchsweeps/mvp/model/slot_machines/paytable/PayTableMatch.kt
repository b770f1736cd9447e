/*
 * Describes one pay rule: the "pay" value for a given "matchCount", with an optional "markupType"
 * string.
 */
package pch.apps.pchsweeps.mvp.model.slot_machines.paytable

import com.google.gson.annotations.SerializedName

data class PayTableMatch(
        @SerializedName("pay")
        val pay: Int,
        @SerializedName("matchCount")
        val matchCount: Int,
        @SerializedName("markupType")
        val markupType: String?)
