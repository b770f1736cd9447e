/*
 * Supplies AppWallPresenter by building an AppWallPresenterImpl from ActionPathHelper and the use
 * cases for app wall offers and the store URL. Each call to get() fetches every dependency once,
 * so presenters never share an instance held by this factory.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall.GetAppWallOffersUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall.GetAppWallStoreUrlUseCase
import pch.apps.pchsweeps.mvp.presenter.AppWallPresenterImpl
import pch.apps.pchsweeps.utils.ActionPathHelper
import pch.apps.pchsweeps.mvp.presenter.AppWallPresenter

/**
 * Builds an AppWallPresenterImpl from a path helper and two app-wall use cases. Each get() creates
 * a new presenter.
 */
class FragmentPresentersModule_ProvideAppWallPresenterFactory(
        val fragmentPresentersModule: FragmentPresentersModule,
        val actionPathHelperProvider: Provider<ActionPathHelper>,
        val getAppWallOffersUseCaseProvider: Provider<GetAppWallOffersUseCase>,
        val getAppWallStoreUrlUseCaseProvider: Provider<GetAppWallStoreUrlUseCase>
) : Provider<AppWallPresenter> {
    /**
     * The path helper comes first, then the offers use case, then the store URL use case. Keep
     * this order aligned with AppWallPresenterImpl's constructor.
     */
    override fun get(): AppWallPresenter = AppWallPresenterImpl(
            actionPathHelperProvider.get(),
            getAppWallOffersUseCaseProvider.get(),
            getAppWallStoreUrlUseCaseProvider.get())
}
