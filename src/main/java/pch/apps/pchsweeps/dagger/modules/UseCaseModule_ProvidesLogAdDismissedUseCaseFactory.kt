/*
 * Provides LogAdDismissedUseCase by constructing its Impl over ad log, session, user attribution
 * and promo services. Each is drawn from a provider on every get(), so the use case holds whatever
 * those providers return at that moment.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.analytics.UserAttributionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.ad.AdLogService
import pch.apps.pchsweeps.mvp.domain.services.promo.PromoService
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogAdDismissedUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogAdDismissedUseCase

class UseCaseModule_ProvidesLogAdDismissedUseCaseFactory(
    val module: UseCaseModule,
    val adLogServiceProvider: Provider<AdLogService>,
    val sessionServiceProvider: Provider<SessionService>,
    val userAttributionServiceProvider: Provider<UserAttributionService>,
    val promoServiceProvider: Provider<PromoService>
) : Provider<LogAdDismissedUseCase> {
    /**
     * The four services are fetched left to right in field order, and that order must keep
     * matching the Impl constructor's parameter list.
     */
    override fun get() = LogAdDismissedUseCaseImpl(
        adLogServiceProvider.get(),
        sessionServiceProvider.get(),
        userAttributionServiceProvider.get(),
        promoServiceProvider.get()
    )
}
