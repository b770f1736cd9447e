/*
 * Supplies GetDailyCashContestUseCaseImpl through Provider.get(). Each call fetches five services
 * (app data, daily cash, session, daily cash log and carousel) and passes them to a new use case.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.carousel.CarouselService
import pch.apps.pchsweeps.mvp.domain.services.fenravio.DailyCashService
import pch.apps.pchsweeps.mvp.domain.services.log.fenravio.DailyCashLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.fenravio.GetDailyCashContestUseCaseImpl

class UseCaseModule_ProvideGetDailyCashContestUseCaseFactory(
    val module: UseCaseModule,
    val appDataServiceProvider: Provider<AppDataService>,
    val dailyCashServiceProvider: Provider<DailyCashService>,
    val sessionServiceProvider: Provider<SessionService>,
    val dailyCashLogServiceProvider: Provider<DailyCashLogService>,
    val carouselServiceProvider: Provider<CarouselService>
) : Provider<GetDailyCashContestUseCaseImpl> {
  override fun get(): GetDailyCashContestUseCaseImpl {
    // Arguments are evaluated left to right, so the five providers are queried in field
    // declaration order. Each result lands in the matching constructor position.
    return GetDailyCashContestUseCaseImpl(appDataServiceProvider.get(),
        dailyCashServiceProvider.get(), sessionServiceProvider.get(),
        dailyCashLogServiceProvider.get(), carouselServiceProvider.get())
  }
}
