/*
 * Supplies the dev_tools SlotsWinActivityPresenterImpl, which depends only on an ActionPathHelper.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.mvp.presenter.dev_tools.SlotsWinActivityPresenterImpl
import pch.apps.pchsweeps.utils.ActionPathHelper

class PresentersModule_ProvideSlotsWinActivityPresenterFactory(
        val module: PresentersModule,
        val pathHelperProvider: Provider<ActionPathHelper>
) : Provider<SlotsWinActivityPresenterImpl> {
    override fun get(): SlotsWinActivityPresenterImpl {
        // Every call builds a new presenter around whatever the path helper provider returns at
        // that moment.
        return SlotsWinActivityPresenterImpl(pathHelperProvider.get())
    }
}
