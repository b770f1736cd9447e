/*
 * Supplies a SpinMachineUseCaseImpl backed by the session and tournament services. Each is fetched
 * from its provider once per get() and passed in the same order.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.tournament.TournamentService
import pch.apps.pchsweeps.mvp.domain.use_cases.slots_machine.SpinMachineUseCaseImpl

class UseCaseModule_ProvidesSpinMachineUseCaseFactory(
    @JvmField val module: UseCaseModule,
    @JvmField val sessionServiceProvider: Provider<SessionService>,
    @JvmField val tournamentServiceProvider: Provider<TournamentService>
) : Provider<SpinMachineUseCaseImpl> {

    /**
     * The concrete implementation type is returned, so injection sites ask for
     * SpinMachineUseCaseImpl itself rather than an interface.
     */
    override fun get(): SpinMachineUseCaseImpl {
        val sessionService = sessionServiceProvider.get()
        val tournamentService = tournamentServiceProvider.get()
        return SpinMachineUseCaseImpl(sessionService, tournamentService)
    }
}
