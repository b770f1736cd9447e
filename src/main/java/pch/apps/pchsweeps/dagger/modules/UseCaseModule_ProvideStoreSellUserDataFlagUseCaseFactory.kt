/*
 * Supplies a StoreSellUserDataFlagUseCase whose only dependency is the user compliance service,
 * fetched from its provider each time get() is called.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.compliance.UserComplianceService
import pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.StoreSellUserDataFlagUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.StoreSellUserDataFlagUseCase

class UseCaseModule_ProvideStoreSellUserDataFlagUseCaseFactory(
    @JvmField val module: UseCaseModule,
    @JvmField val userComplianceServiceProvider: Provider<UserComplianceService>
) : Provider<StoreSellUserDataFlagUseCase> {

  /**
   * Each call builds a fresh StoreSellUserDataFlagUseCaseImpl, so earlier callers do not share
   * this instance.
   */
  override fun get(): StoreSellUserDataFlagUseCase {
    return StoreSellUserDataFlagUseCaseImpl(userComplianceServiceProvider.get())
  }
}
