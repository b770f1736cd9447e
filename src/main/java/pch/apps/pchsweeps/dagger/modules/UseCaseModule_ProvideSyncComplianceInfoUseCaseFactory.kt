/*
 * Supplies a SyncComplianceInfoUseCase built from the session service and the user compliance
 * service, both taken from their providers on each request.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.compliance.UserComplianceService
import pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.SyncComplianceInfoUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.SyncComplianceInfoUseCase

class UseCaseModule_ProvideSyncComplianceInfoUseCaseFactory(
    @JvmField val module: UseCaseModule,
    @JvmField val sessionServiceProvider: Provider<SessionService>,
    @JvmField val userComplianceServiceProvider: Provider<UserComplianceService>
) : Provider<SyncComplianceInfoUseCase> {

  /**
   * Session comes first and compliance second, matching SyncComplianceInfoUseCaseImpl's
   * constructor. A new instance is made per call, and an exception from either provider propagates
   * to the caller.
   */
  override fun get(): SyncComplianceInfoUseCase {
    return SyncComplianceInfoUseCaseImpl(
        sessionServiceProvider.get(),
        userComplianceServiceProvider.get())
  }
}
