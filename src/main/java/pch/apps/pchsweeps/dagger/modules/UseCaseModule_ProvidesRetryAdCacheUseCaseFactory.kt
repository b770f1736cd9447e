/*
 * Supplies a RetryAdCacheUseCase built from app data, the session and an AdsCacheCounterDAO from
 * the persistence package. get() fetches the three in constructor order and returns the result
 * typed as the interface.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.RetryAdCacheUseCaseImpl
import pch.apps.pchsweeps.persistence.ads.AdsCacheCounterDAO
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.RetryAdCacheUseCase

class UseCaseModule_ProvidesRetryAdCacheUseCaseFactory(
    @JvmField val module: UseCaseModule,
    @JvmField val appDataServiceProvider: Provider<AppDataService>,
    @JvmField val sessionServiceProvider: Provider<SessionService>,
    @JvmField val adsCacheCounterDAOProvider: Provider<AdsCacheCounterDAO>
) : Provider<RetryAdCacheUseCase> {

    override fun get(): RetryAdCacheUseCase {
        val appDataService = appDataServiceProvider.get()
        val sessionService = sessionServiceProvider.get()
        // The DAO comes through a provider like the services, so the use case receives whichever
        // instance that provider hands out for this call.
        val adsCacheCounterDAO = adsCacheCounterDAOProvider.get()
        return RetryAdCacheUseCaseImpl(
            appDataService,
            sessionService,
            adsCacheCounterDAO
        )
    }
}
