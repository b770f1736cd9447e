/*
 * Builds ScratchGamePresenterImpl on demand from an ActionPathHelper, the AppPref and the scratch
 * card start use case, each drawn from its own Provider.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.mvp.domain.use_cases.game.StartScratchCardGameUseCase
import pch.apps.pchsweeps.mvp.presenter.game.ScratchGamePresenterImpl
import pch.apps.pchsweeps.utils.ActionPathHelper
import pch.apps.pchsweeps.utils.AppPref

class PresentersModule_ProvideScratchGamePresenterFactory(val module: PresentersModule,
                                                          val pathHelperProvider: Provider<ActionPathHelper>,
                                                          val appPrefProvider: Provider<AppPref>,
                                                          val startScratchCardGameUseCaseProvider: Provider<StartScratchCardGameUseCase>
) : Provider<ScratchGamePresenterImpl> {

    override fun get(): ScratchGamePresenterImpl {
        // Every get() returns a new presenter. The three dependencies are fetched from their
        // providers in constructor order, and an exception from any of them stops construction.
        return ScratchGamePresenterImpl(
                pathHelperProvider.get(),
                appPrefProvider.get(),
                startScratchCardGameUseCaseProvider.get())
    }
}
