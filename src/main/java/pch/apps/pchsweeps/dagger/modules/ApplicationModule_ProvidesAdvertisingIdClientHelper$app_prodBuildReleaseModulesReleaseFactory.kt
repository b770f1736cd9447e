/*
 * Supplies the advertising ID helper by constructing a new AdvertisingIdClientHelperImpl on each
 * get call, using the application obtained from the injected provider.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.PCHApp
import pch.apps.pchsweeps.utils.AdvertisingIdClientHelper
import pch.apps.pchsweeps.utils.AdvertisingIdClientHelperImpl

class `ApplicationModule_ProvidesAdvertisingIdClientHelper$app_prodBuildReleaseModulesReleaseFactory`(val applicationModule: ApplicationModule, val applicationProvider: Provider<PCHApp>) : Provider<AdvertisingIdClientHelper> {

    override fun get(): AdvertisingIdClientHelper {
        val result = AdvertisingIdClientHelperImpl(applicationProvider.get())
        return result
    }
}
