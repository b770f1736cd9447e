/*
 * Supplies the ResponseCache by constructing a ResponseCacheImpl around the PCHApp application
 * instance.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.PCHApp
import pch.apps.pchsweeps.utils.ResponseCache
import pch.apps.pchsweeps.utils.ResponseCacheImpl

class NetworkModule_ProvideResponseCacheFactory(
    val module: NetworkModule,
    val applicationProvider: Provider<PCHApp>
) : Provider<ResponseCache> {

    override fun get(): ResponseCache {
        val application = applicationProvider.get()
        // Unlike the network providers, no not-null check runs here, because a constructor call
        // cannot return null.
        return ResponseCacheImpl(application)
    }
}
