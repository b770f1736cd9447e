/*
 * Gson maps the "errorCode", "errorDescription" and "data" keys of a pay-table response onto this
 * wrapper.
 */
package pch.apps.pchsweeps.mvp.model.slot_machines.paytable

import com.google.gson.annotations.SerializedName

data class PayTable(
        @SerializedName("errorCode")
        val errorCode: Int,
        @SerializedName("errorDescription")
        val errorDescription: String?,
        @SerializedName("data")
        val items: List<PayTableItem>?)
