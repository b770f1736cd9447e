/*
 * Supplies TrackReturningUserUseCase instances for injection by wrapping eight dependency
 * providers and combining their results in one constructor call. Control runs from a caller's
 * get() through each dependency provider's get(), in argument order, into
 * TrackReturningUserUseCaseImpl.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import pch.apps.pchsweeps.mvp.domain.services.analytics.UserAttributionService
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.session.SessionLogService
import pch.apps.pchsweeps.mvp.domain.services.promo.PromoService
import pch.apps.pchsweeps.mvp.domain.services.user_status.UserStatusService
import pch.apps.pchsweeps.mvp.domain.use_cases.track.TrackReturningUserUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.track.TrackReturningUserUseCase

/**
 * Holds one Provider per constructor parameter of TrackReturningUserUseCaseImpl; the providers are
 * only invoked inside get(), so building this factory resolves no service.
 */
class UseCaseModule_ProvideTrackReturningUserUseCaseFactory(
    val instance: UseCaseModule,
    val userStatusServiceProvider: Provider<UserStatusService>,
    val sessionLogServiceProvider: Provider<SessionLogService>,
    val myTrueTimeProvider: Provider<MyTrueTime>,
    val sessionServiceProvider: Provider<SessionService>,
    val analyticsManagerEngineProvider: Provider<AnalyticsManagerEngine>,
    val userAttributionServiceProvider: Provider<UserAttributionService>,
    val promoServiceProvider: Provider<PromoService>,
    val appDataServiceProvider: Provider<AppDataService>
) : Provider<TrackReturningUserUseCase> {

    /**
     * Each call builds a new TrackReturningUserUseCaseImpl; whether the eight services are shared
     * between calls depends on the providers supplied here.
     */
    override fun get(): TrackReturningUserUseCase {
        // Arguments are positional and Kotlin evaluates them left to right, so user status is
        // resolved first and app data last; adding or reordering a parameter of the Impl
        // constructor requires matching this list.
        return TrackReturningUserUseCaseImpl(
            userStatusServiceProvider.get(),
            sessionLogServiceProvider.get(),
            myTrueTimeProvider.get(),
            sessionServiceProvider.get(),
            analyticsManagerEngineProvider.get(),
            userAttributionServiceProvider.get(),
            promoServiceProvider.get(),
            appDataServiceProvider.get()
        )
    }
}
