package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.libraries.ui.utils.ResourceHandlerImpl
import pch.apps.pchsweeps.PCHApp

/**
 * Despite the factory name, this returns a ResourceHandlerImpl created from the application
 * object.
 */
class StorageModule_ProvideErrorDictionaryFactory(
        val storageModule: StorageModule,
        val appProvider: Provider<PCHApp>
) : Provider<Any> {
    override fun get(): Any {
        return ResourceHandlerImpl(appProvider.get())
    }
}
