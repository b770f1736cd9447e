/*
 * Produces LogAdEngageUseCaseImpl from four services: ad log, session, user attribution and promo.
 * Each is pulled from its provider inside get and passed in field order, so every request gets a
 * new use case.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.analytics.UserAttributionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.ad.AdLogService
import pch.apps.pchsweeps.mvp.domain.services.promo.PromoService
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.LogAdEngageUseCaseImpl

/**
 * It holds the four providers and defers every lookup until get is called.
 */
public class UseCaseModule_ProvideLogAdEngageUseCaseFactory(
  public val module: UseCaseModule,
  public val adLogService: Provider<AdLogService>,
  public val sessionService: Provider<SessionService>,
  public val userAttributionService: Provider<UserAttributionService>,
  public val promoService: Provider<PromoService>,
) : Provider<LogAdEngageUseCaseImpl> {
  public override fun `get`(): LogAdEngageUseCaseImpl {
    // Lookups run left to right, so a failure resolving the promo service happens after the other
    // three have been resolved.
    return LogAdEngageUseCaseImpl(adLogService.get(), sessionService.get(),
        userAttributionService.get(), promoService.get())
  }
}
