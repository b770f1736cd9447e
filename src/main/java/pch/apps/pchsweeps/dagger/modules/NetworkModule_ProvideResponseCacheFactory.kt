package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.PCHApp
import pch.apps.pchsweeps.utils.ResponseCacheImpl

/**
 * Dagger factory that builds a new ResponseCacheImpl on each get(), bound to the application.
 */
class NetworkModule_ProvideResponseCacheFactory(
    val module: NetworkModule,
    val applicationProvider: Provider<PCHApp>
) : Provider<Any> {

    override fun get(): Any {
        val application = applicationProvider.get()
        return ResponseCacheImpl(application)
    }
}
