/*
 * Declares one operation that opens a banner from the given parameters, orientation, user details,
 * ad type and timeout; implementations decide how each value is used.
 */
package pch.apps.pchsweeps.utils.ad

import pch.apps.pchsweeps.controllers.AdServeController
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.model.AppNexusParamsResult

interface AdHelper {
    fun openAppNexusBanner(
        appNexusParams: AppNexusParamsResult,
        pid: String,
        screenOrientation: String?,
        age: Int,
        title: String,
        contentPath: String,
        actionName: String,
        plainGmt: String,
        adType: AdServeController.AdType,
        sendUserInfo: Boolean,
        timeout: Int
    )
}
