/*
 * Supplies the instant-win game presenter from four providers: an ActionPathHelper, AppPref, and
 * the use cases for claiming a cash prize and starting an instant-win game. The stored
 * PresentersModule is not consulted by get().
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.use_cases.game.ClaimCashPrizeUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.game.StartInstantWinGameUseCase
import pch.apps.pchsweeps.mvp.presenter.game.InstantWinGamePresenterImpl
import pch.apps.pchsweeps.utils.ActionPathHelper
import pch.apps.pchsweeps.utils.AppPref

/**
 * Returns a new InstantWinGamePresenterImpl per call. All four dependencies are
 * resolved eagerly before construction, so a failing provider aborts the whole call.
 */
class PresentersModule_ProvideInstantWinGamePresenterFactory(val module: PresentersModule, val actionPathHelperProvider: Provider<ActionPathHelper>, val appPrefProvider: Provider<AppPref>, val claimCashPrizeUseCaseProvider: Provider<ClaimCashPrizeUseCase>, val startInstantWinGameUseCaseProvider: Provider<StartInstantWinGameUseCase>) : Provider<InstantWinGamePresenterImpl> {

    override fun get(): InstantWinGamePresenterImpl {
        val actionPathHelper: ActionPathHelper = actionPathHelperProvider.get()
        val appPref: AppPref = appPrefProvider.get()
        val claimCashPrizeUseCase: ClaimCashPrizeUseCase = claimCashPrizeUseCaseProvider.get()
        val startInstantWinGameUseCase: StartInstantWinGameUseCase = startInstantWinGameUseCaseProvider.get()
        // Arguments go in the order they were fetched, and the factory keeps no reference to the
        // built presenter, so each caller owns its own instance.
        return InstantWinGamePresenterImpl(actionPathHelper, appPref, claimCashPrizeUseCase, startInstantWinGameUseCase)
    }

}
