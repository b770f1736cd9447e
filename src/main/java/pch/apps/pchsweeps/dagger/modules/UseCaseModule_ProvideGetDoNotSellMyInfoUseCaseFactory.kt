/*
 * Supplies GetSellUserDataFlagUseCaseImpl through Provider.get(). On each call it builds a new
 * instance around the user compliance service that its provider returns.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.compliance.UserComplianceService
import pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.GetSellUserDataFlagUseCaseImpl

class UseCaseModule_ProvideGetDoNotSellMyInfoUseCaseFactory(
    val module: UseCaseModule,
    val userComplianceServiceProvider: Provider<UserComplianceService>
) : Provider<GetSellUserDataFlagUseCaseImpl> {
  override fun get(): GetSellUserDataFlagUseCaseImpl {
    return GetSellUserDataFlagUseCaseImpl(userComplianceServiceProvider.get())
  }
}
