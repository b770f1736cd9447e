/*
 * Supplies the analytics engine by pulling preferences, the advertising ID helper, a Gson instance
 * and a time source from their providers, then constructing a new AnalyticsManagerEngineImpl on
 * each get call.
 */
package pch.apps.pchsweeps.dagger.modules

import com.google.gson.Gson

import javax.inject.Provider

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngineImpl
import pch.apps.pchsweeps.utils.AdvertisingIdClientHelper
import pch.apps.pchsweeps.utils.AppPref

class `ApplicationModule_ProvidesAnalyticsManager$app_prodBuildReleaseModulesReleaseFactory`(val applicationModule: ApplicationModule, val appPrefProvider: Provider<AppPref>, val advertisingIdClientHelperProvider: Provider<AdvertisingIdClientHelper>, val gsonProvider: Provider<Gson>, val myTrueTimeProvider: Provider<MyTrueTime>) : Provider<AnalyticsManagerEngine> {

    override fun get(): AnalyticsManagerEngine {
        val appPref = appPrefProvider.get()
        val advertisingIdClientHelper = advertisingIdClientHelperProvider.get()
        val gson = gsonProvider.get()
        val myTrueTime = myTrueTimeProvider.get()
        // The application is read from the static ApplicationModule.sApplication rather than from
        // a provider, so an ApplicationModule must already have been constructed before this runs.
        val result = AnalyticsManagerEngineImpl(ApplicationModule.sApplication, appPref, advertisingIdClientHelper, gson, myTrueTime)
        return result
    }
}
