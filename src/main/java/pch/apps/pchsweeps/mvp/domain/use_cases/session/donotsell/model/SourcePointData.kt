/*
 * Holds the values Gson maps under CcpaUuId and UsPrivacyString. Only the privacy string must be
 * supplied when it is built.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.model

import com.google.gson.annotations.SerializedName

data class SourcePointData(
    @field:SerializedName("CcpaUuId") val ccpaUUID: String? = null,
    @field:SerializedName("UsPrivacyString") val usPrivacyString: String
)
