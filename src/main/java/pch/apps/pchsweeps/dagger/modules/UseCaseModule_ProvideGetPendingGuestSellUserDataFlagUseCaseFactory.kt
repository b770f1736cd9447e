/*
 * Supplies GetPendingGuestSellUserDataFlagUseCase to the injection graph. Each get() takes the
 * session service and then the user compliance service from their providers and builds a new
 * GetPendingGuestSellUserDataFlagUseCaseImpl from them.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.compliance.UserComplianceService
import pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.GetPendingGuestSellUserDataFlagUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.GetPendingGuestSellUserDataFlagUseCase

class UseCaseModule_ProvideGetPendingGuestSellUserDataFlagUseCaseFactory(
    module: UseCaseModule,
    sessionServiceProvider: Provider<SessionService>,
    userComplianceServiceProvider: Provider<UserComplianceService>
  ) : Provider<GetPendingGuestSellUserDataFlagUseCase> {
  val module: UseCaseModule = module

  val sessionServiceProvider: Provider<SessionService> = sessionServiceProvider

  val userComplianceServiceProvider: Provider<UserComplianceService> = userComplianceServiceProvider

  /**
   * Because the return type is the interface, callers bound to this provider cannot reach members
   * found only on the implementation.
   */
  override fun get(): GetPendingGuestSellUserDataFlagUseCase =
      GetPendingGuestSellUserDataFlagUseCaseImpl(sessionServiceProvider.get(),
      userComplianceServiceProvider.get())
}
