/*
 * Supplies a TrackUserVisitUseCase-style object for registration: an UpgradeToFullRegUseCaseImpl
 * assembled from seven services. These are session, registration, registration error handling, app
 * data, user attribution, promo and mail opt-in logging. Each get() call resolves all seven
 * providers and builds a new instance. The result type is the concrete class rather than an
 * interface.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.mvp.domain.services.analytics.UserAttributionService
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.error_handler.UserRegistrationErrorHandlerService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.registration.RegistrationService
import pch.apps.pchsweeps.mvp.domain.services.log.mail_opt_in.TrackMailOptInsLogService
import pch.apps.pchsweeps.mvp.domain.services.promo.PromoService
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration.UpgradeToFullRegUseCaseImpl

/**
 * There are seven provider fields plus the module, one per constructor argument, and they are
 * declared in the order the constructor takes them.
 */
class UseCaseModule_ProvidesUpgradeToFullRegUseCaseFactory(val useCaseModule: UseCaseModule,
                                                           val sessionServiceProvider: Provider<SessionService>,
                                                           val registrationServiceProvider: Provider<RegistrationService>,
                                                           val errorHandlerServiceProvider: Provider<UserRegistrationErrorHandlerService>,
                                                           val appDataServiceProvider: Provider<AppDataService>,
                                                           val userAttributionServiceProvider: Provider<UserAttributionService>,
                                                           val promoServiceProvider: Provider<PromoService>,
                                                           val trackMailOptInsLogServiceProvider: Provider<TrackMailOptInsLogService>) : Provider<UpgradeToFullRegUseCaseImpl> {
    override fun get(): UpgradeToFullRegUseCaseImpl {
        // The arguments are passed in field order: session, registration, error handler, app data,
        // attribution, promo, mail opt-in log. Compared with the mini-reg-plus factory, this one
        // adds attribution, promo and mail opt-in logging after the four dependencies the two
        // share.
        val provided = UpgradeToFullRegUseCaseImpl(
                sessionServiceProvider.get(),
                registrationServiceProvider.get(),
                errorHandlerServiceProvider.get(),
                appDataServiceProvider.get(),
                userAttributionServiceProvider.get(),
                promoServiceProvider.get(),
                trackMailOptInsLogServiceProvider.get()
        )
        return provided
    }
}
