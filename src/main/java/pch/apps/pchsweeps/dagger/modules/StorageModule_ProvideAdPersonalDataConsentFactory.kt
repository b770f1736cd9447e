/*
 * Binds AdPersonalDataConsent to AdPersonalDataConsentImpl, built from the PCHApp instance given
 * by the provider.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.PCHApp
import pch.apps.pchsweeps.utils.ad.AdPersonalDataConsent
import pch.apps.pchsweeps.utils.ad.AdPersonalDataConsentImpl

class StorageModule_ProvideAdPersonalDataConsentFactory(val storageModule: StorageModule,
                                                        val appProvider: Provider<PCHApp>
) : Provider<AdPersonalDataConsent> {

    override fun get(): AdPersonalDataConsent {
        // A new consent object is created on every call.
        return AdPersonalDataConsentImpl(appProvider.get())
    }
}
