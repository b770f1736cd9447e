/*
 * Assembles DailyCashPresenterImpl from an ActionPathHelper and four fenravio use cases: getting
 * and restoring the daily cash contest, handling an option tap, and submitting an entry.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.mvp.domain.use_cases.fenravio.GetDailyCashContestUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.fenravio.OnOptionTapUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.fenravio.RestoreDailyCashContestUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.fenravio.SubmitDailyCashEntryUseCase
import pch.apps.pchsweeps.mvp.presenter.fenravio.DailyCashPresenterImpl
import pch.apps.pchsweeps.utils.ActionPathHelper

class PresentersModule_ProvidesDailyCashPresenterFactory(
        val module: PresentersModule,
        val pathHelperProvider: Provider<ActionPathHelper>,
        val getDailyCashContestUseCaseProvider: Provider<GetDailyCashContestUseCase>,
        val restoreDailyCashContestUseCaseProvider: Provider<RestoreDailyCashContestUseCase>,
        val onOptionTapUseCaseProvider: Provider<OnOptionTapUseCase>,
        val submitDailyCashEntryUseCaseProvider: Provider<SubmitDailyCashEntryUseCase>
) : Provider<DailyCashPresenterImpl> {
    /**
     * Draws each of the five dependencies from its provider on every call, so each call returns a
     * distinct presenter.
     */
    override fun get(): DailyCashPresenterImpl {
        // Constructor arguments are positional: the path helper comes first, followed by the get,
        // restore, option tap and submit use cases.
        return DailyCashPresenterImpl(
                pathHelperProvider.get(),
                getDailyCashContestUseCaseProvider.get(),
                restoreDailyCashContestUseCaseProvider.get(),
                onOptionTapUseCaseProvider.get(),
                submitDailyCashEntryUseCaseProvider.get())
    }
}
