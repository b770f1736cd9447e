/*
 * Supplies a new AutoSignInUserUseCaseImpl on each get(), built from the user attribution, session
 * and promo services.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.mvp.domain.services.analytics.UserAttributionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.promo.PromoService
import pch.apps.pchsweeps.mvp.domain.use_cases.splash.AutoSignInUserUseCaseImpl

class UseCaseModule_ProvideAutoSignInUserUseCaseFactory
(@JvmField val module: UseCaseModule,
 @JvmField val userAttributionServiceProvider: Provider<UserAttributionService>,
 @JvmField val sessionServiceProvider: Provider<SessionService>,
 @JvmField val promoServiceProvider: Provider<PromoService>) : Provider<AutoSignInUserUseCaseImpl> {

    override fun get(): AutoSignInUserUseCaseImpl {
        // Providers are queried left to right in the order the constructor takes them:
        // attribution, session, then promo. Each get() queries all three again, so no use case
        // instance is reused between calls.
        return AutoSignInUserUseCaseImpl(userAttributionServiceProvider.get(),
                                         sessionServiceProvider.get(),
                                         promoServiceProvider.get())
    }
}
