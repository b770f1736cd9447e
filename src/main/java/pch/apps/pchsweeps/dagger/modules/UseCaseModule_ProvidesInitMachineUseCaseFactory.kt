/*
 * Assembles InitMachineUseCaseImpl from four services: session, slot machines, tournament and app
 * data. Each comes from its own provider on every get() call, and injection sites receive the
 * concrete Impl type.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.slot_machines.SlotMachinesService
import pch.apps.pchsweeps.mvp.domain.services.tournament.TournamentService
import pch.apps.pchsweeps.mvp.domain.use_cases.slots_machine.InitMachineUseCaseImpl

/**
 * The provider parameters are listed in the same order the use case constructor takes its
 * arguments.
 */
class UseCaseModule_ProvidesInitMachineUseCaseFactory(
    val module: UseCaseModule,
    val sessionServiceProvider: Provider<SessionService>,
    val slotMachinesServiceProvider: Provider<SlotMachinesService>,
    val tournamentServiceProvider: Provider<TournamentService>,
    val appDataServiceProvider: Provider<AppDataService>
) : Provider<InitMachineUseCaseImpl> {
    /**
     * Kotlin evaluates call arguments left to right, so the session service is fetched first and
     * the app data service last.
     */
    override fun get() = InitMachineUseCaseImpl(
        sessionServiceProvider.get(),
        slotMachinesServiceProvider.get(),
        tournamentServiceProvider.get(),
        appDataServiceProvider.get()
    )
}
