/*
 * Supplies TokenAwardActivityPresenterImpl, whose single dependency is an ActionPathHelper taken
 * from the injected provider.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.mvp.presenter.game.TokenAwardActivityPresenterImpl
import pch.apps.pchsweeps.utils.ActionPathHelper

class PresentersModule_ProvideTokenAwardActivityPresenterFactory(val module: PresentersModule,
                                                                 val pathHelperProvider: Provider<ActionPathHelper>
) : Provider<TokenAwardActivityPresenterImpl> {

    override fun get(): TokenAwardActivityPresenterImpl {
        // Constructs a fresh presenter per call; which helper instance it gets is decided by the
        // provider's own binding.
        return TokenAwardActivityPresenterImpl(pathHelperProvider.get())
    }

}
