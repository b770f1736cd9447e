/*
 * Provides LogAdDisplayedUseCase by building its Impl from the ad log, session, user attribution
 * and promo services. Each provider is queried once per get() call.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.analytics.UserAttributionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.ad.AdLogService
import pch.apps.pchsweeps.mvp.domain.services.promo.PromoService
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogAdDisplayedUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogAdDisplayedUseCase

class UseCaseModule_ProvidesLogAdDisplayedUseCaseFactory(
    val module: UseCaseModule,
    val adLogServiceProvider: Provider<AdLogService>,
    val sessionServiceProvider: Provider<SessionService>,
    val userAttributionServiceProvider: Provider<UserAttributionService>,
    val promoServiceProvider: Provider<PromoService>
) : Provider<LogAdDisplayedUseCase> {
    /**
     * Argument order (ad log, session, attribution, promo) must line up with the Impl constructor,
     * because reordering the fields alone would not change what is passed where.
     */
    override fun get() = LogAdDisplayedUseCaseImpl(
        adLogServiceProvider.get(),
        sessionServiceProvider.get(),
        userAttributionServiceProvider.get(),
        promoServiceProvider.get()
    )
}
