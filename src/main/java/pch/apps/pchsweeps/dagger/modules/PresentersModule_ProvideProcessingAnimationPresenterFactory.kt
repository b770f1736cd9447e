/*
 * Creates ProcessingAnimationPresenterImpl instances for injection from three Providers: the
 * action path helper, the sweeps start use case and the entry animation init use case.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.mvp.domain.use_cases.anim.entries.SweepsEntryAnimInitUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.game.StartSweepsUseCase
import pch.apps.pchsweeps.mvp.presenter.ProcessingAnimationPresenterImpl
import pch.apps.pchsweeps.utils.ActionPathHelper

/**
 * Supplies a new ProcessingAnimationPresenterImpl on each request.
 */
class PresentersModule_ProvideProcessingAnimationPresenterFactory(
        val module: PresentersModule,
        val pathHelperProvider: Provider<ActionPathHelper>,
        val startSweepsUseCaseProvider: Provider<StartSweepsUseCase>,
        val sweepsEntryAnimInitUseCaseProvider: Provider<SweepsEntryAnimInitUseCase>
) : Provider<ProcessingAnimationPresenterImpl> {
    override fun get(): ProcessingAnimationPresenterImpl {
        // Each provider is asked again on every call, and the three values are passed in the
        // constructor's positional order.
        return ProcessingAnimationPresenterImpl(
                pathHelperProvider.get(),
                startSweepsUseCaseProvider.get(),
                sweepsEntryAnimInitUseCaseProvider.get())
    }
}
