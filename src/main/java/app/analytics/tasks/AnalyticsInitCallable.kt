/*
 * Runs one of two deferred tasks, picked by switchCase. Case 0 treats target as an
 * AnalyticsManagerEngineImpl: it reports an install or update to MoEngage when the stored version
 * code differs, initializes Mixpanel and returns whether all of that finished. Any other value
 * treats target as a String, passes it to SDKSettings.setAAID and returns Unit. If target does not
 * match the case, the cast throws ClassCastException from call().
 */
package app.analytics.tasks

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import com.appnexus.opensdk.SDKSettings
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.model.AppStatus
import java.util.concurrent.Callable
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngineImpl
import pch.apps.pchsweeps.mvp.domain.services.util.ServiceUtils
import timber.log.Timber

class AnalyticsInitCallable(
    private val target: Any,
    private val switchCase: Int
) : Callable<Any?> {

    override fun call(): Any? {
        return when (switchCase) {
            0 -> {
                val engine = target as AnalyticsManagerEngineImpl
                // Starts false so that any exception thrown inside the try makes the task return
                // false instead of propagating.
                var initialized = false
                try {
                    val context: Context = engine.mContext
                    val mixPanelHelper = engine.mixPanelHelper
                    val appPref = engine.appPref
                    // A stored value of 0L is treated as a first install.
                    val savedVersionCode = appPref.getVersionCode()
                    val versionCode = PackageInfoCompat.getLongVersionCode(
                        context.packageManager.getPackageInfo(context.packageName, 0)
                    )
                    // Example: saved 0 and current 42 reports INSTALL and saves 42; saved 41
                    // reports UPDATE and saves 42; saved 42 leaves both untouched. When
                    // SdkInstanceManager.c is null the report is skipped, but the new version code
                    // is still saved.
                    val app = engine.mContext
                    // Report install or update to MoEngage when the stored version code differs
                    if (savedVersionCode == 0L) {
                        SdkInstanceManager.c?.let { CoreInstanceProvider.e(it).h(app, AppStatus.INSTALL) }
                        appPref.setVersionCode(versionCode)
                    } else if (savedVersionCode != versionCode) {
                        SdkInstanceManager.c?.let { CoreInstanceProvider.e(it).h(app, AppStatus.UPDATE) }
                        appPref.setVersionCode(versionCode)
                    }
                    // Runs after the version bookkeeping, so a failure here still leaves the new
                    // version code saved while the task returns false.
                    mixPanelHelper.initMixPanel(app)
                    Timber.d("Mixpanel's distinct ID : " + mixPanelHelper.distinctId)
                    initialized = true
                } catch (e: Exception) {
                    // The error is logged and swallowed; callers see it only as a false result.
                    ServiceUtils.handleError(engine.appPref, "AnalyticsManagerEngineImpl: Error initAnalytics", e)
                }
                initialized
            }
            else -> {
                SDKSettings.setAAID(target as String, false)
                Unit
            }
        }
    }
}
