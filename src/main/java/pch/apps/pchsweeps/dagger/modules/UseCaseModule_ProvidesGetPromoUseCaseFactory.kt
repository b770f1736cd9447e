/*
 * Supplies GetPromoUseCase instances from session, promo, session-log and app data services, each
 * pulled from its provider at the moment get() runs rather than when the factory is built.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.session.SessionLogService
import pch.apps.pchsweeps.mvp.domain.services.promo.PromoService
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.GetPromoUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.GetPromoUseCase

class UseCaseModule_ProvidesGetPromoUseCaseFactory(
    val instance: UseCaseModule,
    val sessionServiceProvider: Provider<SessionService>,
    val promoServiceProvider: Provider<PromoService>,
    val sessionLogServiceProvider: Provider<SessionLogService>,
    val appDataServiceProvider: Provider<AppDataService>
) : Provider<GetPromoUseCase> {

    /**
     * Every call constructs a new GetPromoUseCaseImpl typed as the interface; arguments are
     * evaluated left to right, so session is resolved first and app data last, and their order
     * must follow the Impl's positional parameters.
     */
    override fun get(): GetPromoUseCase {
        return GetPromoUseCaseImpl(
            sessionServiceProvider.get(),
            promoServiceProvider.get(),
            sessionLogServiceProvider.get(),
            appDataServiceProvider.get()
        )
    }

}
