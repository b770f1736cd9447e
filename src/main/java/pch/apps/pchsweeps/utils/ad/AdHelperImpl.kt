/*
 * Turns banner parameters into an Intent for one of two banner activities and starts it for a
 * result from the current activity. The orientation string picks the activity class, and the other
 * values travel as extras; age and a derived gender are added only when user info may be sent.
 */
package pch.apps.pchsweeps.utils.ad

import android.content.Intent

import pch.apps.pchsweeps.controllers.AdServeController
import pch.apps.pchsweeps.dagger.util.ActivityHandler
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.model.AppNexusParamsResult
import pch.apps.pchsweeps.ui.web.AppNexusBannerViewLandscapeActivity
import pch.apps.pchsweeps.ui.web.AppNexusBannerViewPortraitActivity

class AdHelperImpl(private val activityHandler: ActivityHandler) : AdHelper, CBLUtil {
    override fun openAppNexusBanner(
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
    ) {
        // With no current activity, nothing is launched and the call simply returns.
        activityHandler.activity?.let {
            // This is an exact, case-sensitive match, so null, "landscape" or any other value
            // opens the portrait activity.
            val intent = if (screenOrientation == "Landscape") {
                Intent(activityHandler.activity, AppNexusBannerViewLandscapeActivity::class.java)
            } else {
                Intent(activityHandler.activity, AppNexusBannerViewPortraitActivity::class.java)
            }
            // A null token is left out of the extras rather than stored as null.
            appNexusParams.token?.let { token ->
                intent.putExtra("token", token)
            }
            intent.putExtra("allowedIncent", appNexusParams.incentAllowed)
            intent.putExtra("pid", pid)
            intent.putExtra("actionName", actionName)
            intent.putExtra("adType", adType)
            intent.putExtra("sendUserData", sendUserInfo)
            intent.putExtra("gmt", plainGmt)
            intent.putExtra("timeOut", timeout)
            if (sendUserInfo) {
                intent.putExtra("age", age)
                // This is a case-insensitive prefix test: "mr. Smith" gives Male, and any other
                // title, including "Mrs." or an empty one, gives Female.
                val gender = if (title.startsWith("Mr.", true)) {
                    "Male"
                } else {
                    "Female"
                }
                intent.putExtra("gender", gender)
            }
            // The outcome comes back to that activity's onActivityResult under request code 810.
            it.startActivityForResult(intent, 810)
        }
    }

}
