/*
 * Supplies a TrackMailOptInsUseCase wired with four services: session, user attribution, promo and
 * the mail opt-in log. Each is fetched from its provider only when a use case is requested.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.analytics.UserAttributionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.mail_opt_in.TrackMailOptInsLogService
import pch.apps.pchsweeps.mvp.domain.services.promo.PromoService
import pch.apps.pchsweeps.mvp.domain.use_cases.revenue.TrackMailOptInsUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.revenue.TrackMailOptInsUseCase

class UseCaseModule_ProvideTrackMailOptInsUseCaseFactory(
    @JvmField val module: UseCaseModule,
    @JvmField val sessionServiceProvider: Provider<SessionService>,
    @JvmField val analyticsTrackerServiceProvider: Provider<UserAttributionService>,
    @JvmField val promoServiceProvider: Provider<PromoService>,
    @JvmField val trackMailOptInsLogServiceProvider: Provider<TrackMailOptInsLogService>
) : Provider<TrackMailOptInsUseCase> {

  /**
   * The arguments match the constructor in the same order the fields are declared. Kotlin
   * evaluates them left to right, so a throwing provider skips the ones after it, and no
   * TrackMailOptInsUseCaseImpl is built.
   */
  override fun get(): TrackMailOptInsUseCase {
    return TrackMailOptInsUseCaseImpl(
        sessionServiceProvider.get(),
        analyticsTrackerServiceProvider.get(),
        promoServiceProvider.get(),
        trackMailOptInsLogServiceProvider.get())
  }
}
