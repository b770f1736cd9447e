/*
 * Bundles the environment, member token, source tracking and compliance data into one payload that
 * Gson serializes. SourcePointData is optional and can be set after the object is built.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.model

import com.google.gson.annotations.SerializedName

/**
 * By default Gson writes the Environment enum by its constant name, such as QA, and not by its
 * intCode.
 */
data class PubData(
    @field:SerializedName("EnvironmentName") val environmentName: Environment? = null,
    @field:SerializedName("GlobalMemberToken") val gmt: String,
    @field:SerializedName("SourceTracking") val sourceTracking: SourceTracking,
    @field:SerializedName("ComplianceData")val complianceData: ComplianceData,
    @field:SerializedName("SourcePointData") var sourcePointData: SourcePointData? = null
)
