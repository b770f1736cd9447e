/*
 * Builds TrackChestAnimationStartUseCaseImpl from four services: session, splash log, user
 * attribution and promo. All four are pulled from providers into locals, and the locals are then
 * passed in the constructor's own order, which differs from the order they were fetched in.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.analytics.UserAttributionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.splash.SplashLogService
import pch.apps.pchsweeps.mvp.domain.services.promo.PromoService
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.TrackChestAnimationStartUseCaseImpl

/**
 * The provided type is the concrete implementation, so injection points must request
 * TrackChestAnimationStartUseCaseImpl directly.
 */
class UseCaseModule_ProvideTrackChestAnimationStartUseCaseFactory(
    @JvmField val module: UseCaseModule,
    @JvmField val sessionServiceProvider: Provider<SessionService>,
    @JvmField val authenticateLogServiceProvider: Provider<SplashLogService>,
    @JvmField val analyticsTrackerServiceProvider: Provider<UserAttributionService>,
    @JvmField val promoServiceProvider: Provider<PromoService>
) : Provider<TrackChestAnimationStartUseCaseImpl> {

  override fun get(): TrackChestAnimationStartUseCaseImpl {
    // Services are fetched in declaration order, but the attribution service goes first to the use case
    val sessionService: SessionService = sessionServiceProvider.get()
    // The field named authenticateLogServiceProvider supplies a SplashLogService, which is the
    // type this local and the constructor expect.
    val splashLogService: SplashLogService = authenticateLogServiceProvider.get()
    val analyticsTrackerService: UserAttributionService = analyticsTrackerServiceProvider.get()
    val promoService: PromoService = promoServiceProvider.get()
    // Every service has already been fetched, so a provider failure happens before any use case
    // exists. The argument order here must match the constructor; it relies on each parameter
    // having a distinct type, so a swap fails to compile instead of silently miswiring.
    return TrackChestAnimationStartUseCaseImpl(
        analyticsTrackerService,
        sessionService,
        splashLogService,
        promoService)
  }
}
