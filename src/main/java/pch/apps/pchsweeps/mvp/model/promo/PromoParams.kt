/*
 * Gson target for an activity's params, where each field defaults to null when its key, such as
 * cid or febid, is absent.
 */
package pch.apps.pchsweeps.mvp.model.promo

import com.google.gson.annotations.SerializedName

data class PromoParams constructor(
        @field:SerializedName("launch_id") private val launchId: String? = null,
        @field:SerializedName("cid") val contentId: String? = null,
        @field:SerializedName("location") val location: String? = null,
        @field:SerializedName("febid") val fixedEntriesBonusID: String? = null)
