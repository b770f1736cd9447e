/*
 * Supplies the bonus-alert-complete presenter by fetching an ActionPathHelper and a
 * GetStoredBonusEntriesUseCase from their providers and passing both to its constructor. The
 * stored PresentersModule is not used by get().
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.GetStoredBonusEntriesUseCase
import pch.apps.pchsweeps.mvp.presenter.modal.CalvaRaBonusAlertCompletePresenterImpl
import pch.apps.pchsweeps.utils.ActionPathHelper

/**
 * Each get() returns a new presenter.
 */
class PresentersModule_ProvideDoubleAlertPresenterFactory(val module: PresentersModule, val actionPathHelperProvider: Provider<ActionPathHelper>, val getStoredBonusEntriesUseCaseProvider: Provider<GetStoredBonusEntriesUseCase>) : Provider<CalvaRaBonusAlertCompletePresenterImpl> {

    override fun get(): CalvaRaBonusAlertCompletePresenterImpl {
        // The helper is resolved first, so if its provider throws, the use case provider is never
        // asked.
        val actionPathHelper: ActionPathHelper = actionPathHelperProvider.get()
        val getStoredBonusEntriesUseCase: GetStoredBonusEntriesUseCase = getStoredBonusEntriesUseCaseProvider.get()
        return CalvaRaBonusAlertCompletePresenterImpl(actionPathHelper, getStoredBonusEntriesUseCase)
    }

}
