/*
 * Supplies GetAfterSpinActionUseCaseImpl instances, each wrapping a tournament service fetched
 * from its provider when get() runs.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.mvp.domain.services.tournament.TournamentService
import pch.apps.pchsweeps.mvp.domain.use_cases.slots_machine.GetAfterSpinActionUseCaseImpl

class UseCaseModule_ProvidesGetAfterSpinActionUseCaseFactory(
    val instance: UseCaseModule,
    val tournamentServiceProvider: Provider<TournamentService>
) : Provider<GetAfterSpinActionUseCaseImpl> {

    /**
     * Returns the concrete Impl class rather than an interface, and builds a new one on every
     * call.
     */
    override fun get(): GetAfterSpinActionUseCaseImpl {
        return GetAfterSpinActionUseCaseImpl(
            tournamentServiceProvider.get()
        )
    }

}
