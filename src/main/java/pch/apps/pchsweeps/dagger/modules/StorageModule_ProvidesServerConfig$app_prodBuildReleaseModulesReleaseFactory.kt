/*
 * Supplies ServerConfig by wrapping whatever AppPref appPrefProvider returns in a new
 * ServerConfigImpl on each get(). AppPref is the type that
 * StorageModule_ProvideSharedPreferencesFactory supplies.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.ServerConfig
import pch.apps.pchsweeps.utils.ServerConfigImpl

class `StorageModule_ProvidesServerConfig$app_prodBuildReleaseModulesReleaseFactory`
(@JvmField val module: StorageModule, @JvmField val appPrefProvider: Provider<AppPref>) : Provider<ServerConfig> {

    override fun get(): ServerConfig {
        return ServerConfigImpl(appPrefProvider.get())
    }
}
