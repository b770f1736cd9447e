package pch.apps.pchsweeps.dagger.modules

import pch.apps.pchsweeps.PCHApp
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2.AppWallCloseUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2.AppWallOfferSelectUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2.GetAppWallUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2.RestoreAppWallUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.debug.ErrorEventUseCase
import pch.apps.pchsweeps.mvp.presenter.app_wall_v2.AppWallPresenter
import pch.apps.pchsweeps.mvp.presenter.app_wall_v2.AppWallPresenterImpl
import pch.apps.pchsweeps.utils.ActionPathHelper

/**
 * Holds no state. Most factories below keep a reference to it but never call it; the app wall
 * presenter's factory builds its presenter here.
 */
class PresentersModule {

    /** The app wall presenter asks the application, through [AppWallBackgroundedFunction], whether the app is in the background. */
    @Suppress("UNCHECKED_CAST")
    fun providesAppWallPresenter(
        pathHelper: ActionPathHelper,
        app: PCHApp,
        appWallOfferSelectUseCase: AppWallOfferSelectUseCase,
        appWallCloseUseCase: AppWallCloseUseCase,
        getAppWallUseCase: GetAppWallUseCase,
        restoreAppWallUseCase: RestoreAppWallUseCase,
        errorEventUseCase: ErrorEventUseCase
    ): AppWallPresenter = AppWallPresenterImpl(pathHelper, appWallOfferSelectUseCase, appWallCloseUseCase,
        AppWallBackgroundedFunction(app) as () -> Boolean, getAppWallUseCase, restoreAppWallUseCase, errorEventUseCase)
}
