/*
 * Collects the JSON key strings used by PubData, SourceTracking, ComplianceData and
 * SourcePointData, grouped by the object that holds each key.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.model

object PubDataPropertyNames {
    const val ENVIROMENT_NAME: String = "EnvironmentName"

    const val GLOBAL_MEMBER_TOKEN: String = "GlobalMemberToken"

    const val SOURCE_TRACKING: String = "SourceTracking"
    const val CBL_CODE: String = "CblCode"
    const val PAGE_URL: String = "PageUrl"
    const val USER_AGENT_ID: String = "UserAgentId"

    const val COMPLIANCE_DATA: String = "ComplianceData"
    const val DOMAIN_CODE: String = "DomainCode"
    const val REQUEST_TOKEN: String = "RequestToken"
    const val REQUEST_TIME_STAMP: String = "RequestEpochTs"

    const val SOURCE_POINT_DATA: String = "SourcePointData"
    const val CCPA_UUID: String = "CcpaUuId"
    const val US_PRIVACY_STRING: String = "UsPrivacyString"
}
