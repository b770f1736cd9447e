/*
 * Provides VipStatusPresenterImpl built from an ActionPathHelper, a CalvaRaService and a
 * VipService.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService
import pch.apps.pchsweeps.mvp.domain.services.vip.VipService
import pch.apps.pchsweeps.mvp.presenter.drop_down.vip.VipStatusPresenterImpl
import pch.apps.pchsweeps.utils.ActionPathHelper

class FragmentPresentersModule_ProvideVipStatusPresenterFactory(
    val module: FragmentPresentersModule,
    val actionPathHelperProvider: Provider<ActionPathHelper>,
    val calvaRaServiceProvider: Provider<CalvaRaService>,
    val vipServiceProvider: Provider<VipService>) : Provider<VipStatusPresenterImpl> {
    /**
     * The providers are called directly inside the constructor arguments, left to right, so every
     * call returns a new presenter with freshly resolved dependencies.
     */
    override fun get(): VipStatusPresenterImpl {
        return VipStatusPresenterImpl(
            actionPathHelperProvider.get(),
            calvaRaServiceProvider.get(),
            vipServiceProvider.get()
        )
    }
}
