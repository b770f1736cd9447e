/*
 * Stand-in for the ad SDK's JsonHelper (its package holds no such file): reads a string field of a
 * JSON object, null when the field is absent or JSON null (VastAd, HtmlOmSession).
 */
package com.draratix.android.sdk.utility

import org.json.JSONObject

object JsonHelper {
    fun getString(jsonObject: JSONObject, name: String): String? = optString(jsonObject, name)

    fun optString(jsonObject: JSONObject, name: String): String? =
        if (!jsonObject.has(name) || jsonObject.isNull(name)) null else jsonObject.optString(name)
}
