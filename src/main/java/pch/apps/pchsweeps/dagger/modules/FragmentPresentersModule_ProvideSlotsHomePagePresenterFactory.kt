/*
 * Creates SlotsHomePagePresenterImpl from six injected dependencies: three domain services, the
 * ActionPathHelper, a MyTrueTime and the ExclusiveSweepEventsUseCase.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.tournament.TournamentService
import pch.apps.pchsweeps.mvp.domain.use_cases.exclusive_sweeps.ExclusiveSweepEventsUseCase
import pch.apps.pchsweeps.mvp.presenter.slot_machines.SlotsHomePagePresenterImpl
import pch.apps.pchsweeps.utils.ActionPathHelper

class FragmentPresentersModule_ProvideSlotsHomePagePresenterFactory
    (val module: FragmentPresentersModule,
     val appDataServiceProvider: Provider<AppDataService>,
     val sessionServiceProvider: Provider<SessionService>,
     val tournamentServiceProvider: Provider<TournamentService>,
     val actionPathHelperProvider: Provider<ActionPathHelper>,
     val myTrueTimeProvider: Provider<MyTrueTime>,
     val exclusiveSweepEventsUseCaseProvider: Provider<ExclusiveSweepEventsUseCase>) : Provider<SlotsHomePagePresenterImpl> {

    // The expression body calls every provider inline while the argument list is evaluated, left
    // to right, so the get() calls happen in the written order; each call builds a new presenter,
    // and if any provider throws, no presenter is built.
    override fun get(): SlotsHomePagePresenterImpl = SlotsHomePagePresenterImpl(
        appDataServiceProvider.get(),
        sessionServiceProvider.get(),
        tournamentServiceProvider.get(),
        actionPathHelperProvider.get(),
        myTrueTimeProvider.get(),
        exclusiveSweepEventsUseCaseProvider.get()
    )
}
