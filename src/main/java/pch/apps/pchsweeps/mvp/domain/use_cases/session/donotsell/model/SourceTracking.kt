/*
 * Groups three required strings that Gson maps to the JSON keys CblCode, PageUrl and UserAgentId.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.model

import com.google.gson.annotations.SerializedName

data class SourceTracking(
    @field:SerializedName("CblCode") val cblCode: String,
    @field:SerializedName("PageUrl") val pageUrl: String,
    @field:SerializedName("UserAgentId") val userAgentId: String
)
