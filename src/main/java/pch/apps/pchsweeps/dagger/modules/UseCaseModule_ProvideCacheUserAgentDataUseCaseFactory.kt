/*
 * Supplies a new CacheUserAgentDataUseCaseImpl on each get(), pairing the UserAgentService with
 * the SessionService.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.user_agent.UserAgentService
import pch.apps.pchsweeps.mvp.domain.use_cases.user_agent.CacheUserAgentDataUseCaseImpl

class UseCaseModule_ProvideCacheUserAgentDataUseCaseFactory
(@JvmField val module: UseCaseModule,
 @JvmField val userAgentServiceProvider: Provider<UserAgentService>,
 @JvmField val sessionServiceProvider: Provider<SessionService>) : Provider<CacheUserAgentDataUseCaseImpl> {

    override fun get(): CacheUserAgentDataUseCaseImpl {
        // The user agent service comes first and the session service second. Both providers are
        // queried on every get(), and this factory caches nothing.
        return CacheUserAgentDataUseCaseImpl(userAgentServiceProvider.get(),
                                             sessionServiceProvider.get())
    }
}
