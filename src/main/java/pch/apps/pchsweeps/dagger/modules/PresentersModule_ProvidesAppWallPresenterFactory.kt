/*
 * Produces the app wall presenter from the app_wall_v2 package, imported under the alias
 * AppWallV2Presenter. It gathers the seven dependencies from Providers and hands them to
 * PresentersModule.providesAppWallPresenter. Unlike the factories that call a presenter
 * constructor directly, this one leaves construction to the module. Whether each call yields a new
 * presenter, and what is done with the PCHApp instance, are therefore decided there.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.PCHApp
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2.AppWallCloseUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2.AppWallOfferSelectUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2.GetAppWallUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2.RestoreAppWallUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.debug.ErrorEventUseCase
import pch.apps.pchsweeps.mvp.presenter.app_wall_v2.AppWallPresenter as AppWallV2Presenter
import pch.apps.pchsweeps.utils.ActionPathHelper

/**
 * The module property is the object get() delegates to, and the argument order in that call must
 * match the parameters of providesAppWallPresenter.
 */
class PresentersModule_ProvidesAppWallPresenterFactory(
        val module: PresentersModule,
        val pathHelperProvider: Provider<ActionPathHelper>,
        val appProvider: Provider<PCHApp>,
        val appWallOfferSelectUseCaseProvider: Provider<AppWallOfferSelectUseCase>,
        val appWallCloseUseCaseProvider: Provider<AppWallCloseUseCase>,
        val getAppWallUseCaseProvider: Provider<GetAppWallUseCase>,
        val restoreAppWallUseCaseProvider: Provider<RestoreAppWallUseCase>,
        val errorEventUseCaseProvider: Provider<ErrorEventUseCase>
) : Provider<AppWallV2Presenter> {
    /**
     * Every provider value is fetched on each call.
     */
    override fun get(): AppWallV2Presenter {
        // The module wraps the application in its own object before building the presenter
        return module.providesAppWallPresenter(
                pathHelperProvider.get(),
                appProvider.get(),
                appWallOfferSelectUseCaseProvider.get(),
                appWallCloseUseCaseProvider.get(),
                getAppWallUseCaseProvider.get(),
                restoreAppWallUseCaseProvider.get(),
                errorEventUseCaseProvider.get())
    }
}
