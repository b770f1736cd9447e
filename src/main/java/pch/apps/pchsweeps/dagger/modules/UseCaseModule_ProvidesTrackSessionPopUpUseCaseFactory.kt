/*
 * Supplies a TrackSessionPopUpUseCase assembled from four services: session, session log, app data
 * and carousel. Each get() call pulls every service from its provider and hands them to
 * TrackSessionPopUpUseCaseImpl in one fixed order.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.carousel.CarouselService
import pch.apps.pchsweeps.mvp.domain.services.log.session.SessionLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.session.TrackSessionPopUpUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.session.TrackSessionPopUpUseCase

/**
 * The four providers are stored as given and read only inside get(). The module reference is kept
 * alongside them.
 */
class UseCaseModule_ProvidesTrackSessionPopUpUseCaseFactory(
        val useCaseModule: UseCaseModule, val sessionServiceProvider: Provider<SessionService>,
        val sessionLogServiceProvider: Provider<SessionLogService>, val appDataServiceProvider: Provider<AppDataService>,
        val carouselServiceProvider: Provider<CarouselService>) : Provider<TrackSessionPopUpUseCase> {
    override fun get(): TrackSessionPopUpUseCase {
        // The argument order is session, session log, app data, carousel, which is the same order
        // as the fields. Any change to the constructor's parameter list must be mirrored here.
        val provided = TrackSessionPopUpUseCaseImpl(sessionServiceProvider.get(), sessionLogServiceProvider.get(), appDataServiceProvider.get(), carouselServiceProvider.get())
        return provided
    }
}
