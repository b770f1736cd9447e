/*
 * Assembles a TokenAwardedPresenterImpl from an ActionPathHelper, a SessionService and a
 * CalvaRaService, each taken from its provider when get() is called.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService
import pch.apps.pchsweeps.mvp.presenter.drop_down.TokenAwardedPresenterImpl
import pch.apps.pchsweeps.utils.ActionPathHelper

class FragmentPresentersModule_ProvideTokenAwardedPresenterFactory (
        val module: FragmentPresentersModule,
        val actionPathHelperProvider: Provider<ActionPathHelper>,
        val sessionServiceProvider: Provider<SessionService>,
        val calvaRaServiceProvider: Provider<CalvaRaService>
) : Provider<TokenAwardedPresenterImpl> {

    /**
     * No instance is kept between calls, so every get() constructs a new presenter; the locals are
     * resolved in constructor order before the presenter is created.
     */
    override fun get(): TokenAwardedPresenterImpl {
        val actionPathHelper = actionPathHelperProvider.get()
        val sessionService = sessionServiceProvider.get()
        val calvaRaService = calvaRaServiceProvider.get()
        return TokenAwardedPresenterImpl(actionPathHelper, sessionService,
                calvaRaService)

    }
}
