/*
 * Gson model that reads one integer "count" from JSON.
 */
package pch.apps.pchsweeps.persistence.fenravio.model

import com.google.gson.annotations.SerializedName

data class DailyCashCurrentEntries(
    @SerializedName("count")
    val count: Int
)
