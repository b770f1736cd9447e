/*
 * Supplies the ExceptionCache as a new ExceptionCacheImpl on each get(), built from the
 * application and the Gson that the two injected providers return.
 */
package pch.apps.pchsweeps.dagger.modules

import com.google.gson.Gson
import javax.inject.Provider
import pch.apps.pchsweeps.PCHApp
import pch.apps.pchsweeps.persistence.exception_logging.ExceptionCache
import pch.apps.pchsweeps.persistence.exception_logging.ExceptionCacheImpl

class `StorageModule_ProvidesExceptionCache$app_prodBuildReleaseModulesReleaseFactory`
  (@JvmField val module: StorageModule,
   @JvmField val gsonProvider: Provider<Gson>,
   @JvmField val applicationProvider: Provider<PCHApp>
) : Provider<ExceptionCache> {

    override fun get(): ExceptionCache {
        // The Gson is fetched before the application, but the constructor takes them the other way
        // round, with the application first.
        val gson = gsonProvider.get()
        val application = applicationProvider.get()
        return ExceptionCacheImpl(application, gson)
    }
}
