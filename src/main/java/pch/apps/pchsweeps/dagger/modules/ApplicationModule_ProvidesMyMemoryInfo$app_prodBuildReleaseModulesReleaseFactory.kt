/*
 * Supplies memory information by constructing a new MyMemoryInfoImpl from the static application
 * and the low-memory flag in preferences.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.libraries.utils.memory.MyMemoryInfo
import pch.apps.libraries.utils.memory.MyMemoryInfoImpl
import pch.apps.pchsweeps.utils.AppPref

class `ApplicationModule_ProvidesMyMemoryInfo$app_prodBuildReleaseModulesReleaseFactory`(val applicationModule: ApplicationModule, val appPrefProvider: Provider<AppPref>) : Provider<MyMemoryInfo> {

    override fun get(): MyMemoryInfo {
        val appPref = appPrefProvider.get()
        // The flag is read once here, so a later preference change only affects instances created
        // afterwards.
        val result = MyMemoryInfoImpl(ApplicationModule.sApplication, appPref.isLowMemoryFlagEnabled())
        return result
    }
}
