/*
 * Supplies the ResourceHandler interface as a ResourceHandlerImpl created from the PCHApp instance
 * the provider returns, building a new one per call.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.utils.ResourceHandlerImpl
import pch.apps.pchsweeps.PCHApp

class StorageModule_ProvideErrorDictionaryFactory(
        val storageModule: StorageModule,
        val appProvider: Provider<PCHApp>
) : Provider<ResourceHandler> {
    override fun get(): ResourceHandler {
        return ResourceHandlerImpl(appProvider.get())
    }
}
