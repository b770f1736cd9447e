/*
 * Gson-mapped response holding the string list read from the JSON "tokens" field.
 */
package pch.apps.pchsweeps.mvp.model.ads

import com.google.gson.annotations.SerializedName

data class TokensResponse (
    @SerializedName("tokens")
    var tokens: List<String>
)
