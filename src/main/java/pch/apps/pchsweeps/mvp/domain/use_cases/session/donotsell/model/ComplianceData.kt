/*
 * Holds three strings that Gson maps to and from the JSON keys DomainCode, RequestToken and
 * RequestEpochTs. The epoch value is kept as text, not a number.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.model

import com.google.gson.annotations.SerializedName

data class ComplianceData(
    @field:SerializedName("DomainCode")
    val domainCode: String,
    @field:SerializedName("RequestToken")
    val requestToken: String,
    @field:SerializedName("RequestEpochTs")
    val requestEpochTs: String
)
