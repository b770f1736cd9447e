/*
 * Provides GetTimeToAppLoadExpirationUseCase as its Impl class, combining the app data service,
 * the session service and a MyTrueTime instance from three providers.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.use_cases.timer.GetTimeToAppLoadExpirationUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.timer.GetTimeToAppLoadExpirationUseCase

class ServiceUseCaseModule_ProvideGetTimeToAppLoadExpirationUseCaseFactory(
        val serviceUseCaseModule: ServiceUseCaseModule,
        val appDataServiceProvider: Provider<AppDataService>,
        val sessionServiceProvider: Provider<SessionService>,
        val myTrueTimeProvider: Provider<MyTrueTime>
) : Provider<GetTimeToAppLoadExpirationUseCase> {
    override fun get(): GetTimeToAppLoadExpirationUseCase {
        // Every call creates a new use case. The arguments go in the order app data service,
        // session service, MyTrueTime, to match the Impl constructor.
        return GetTimeToAppLoadExpirationUseCaseImpl(appDataServiceProvider.get(), sessionServiceProvider.get(), myTrueTimeProvider.get())
    }
}
