/*
 * Supplies RefreshCloudVariablesUseCase by combining the SessionService with the CloudVariablesDao
 * from the persistence package. Both are resolved on each call.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.use_cases.cloud_variable.RefreshCloudVariablesUseCaseImpl
import pch.apps.pchsweeps.persistence.cloud_variables.CloudVariablesDao
import pch.apps.pchsweeps.mvp.domain.use_cases.cloud_variable.RefreshCloudVariablesUseCase

/**
 * Both dependencies arrive as providers, so neither the session service nor the DAO is touched
 * until a consumer asks for the use case.
 */
class UseCaseModule_ProvideRefreshCloudVariablesUseCaseFactory(
  @JvmField val module: UseCaseModule,
  @JvmField val sessionServiceProvider: Provider<SessionService>,
  @JvmField val cloudVariablesDaoProvider: Provider<CloudVariablesDao>
) : Provider<RefreshCloudVariablesUseCase> {
  /**
   * The session service is resolved before the DAO. A new RefreshCloudVariablesUseCaseImpl is
   * created on each invocation.
   */
  override fun get(): RefreshCloudVariablesUseCase =
      RefreshCloudVariablesUseCaseImpl(sessionServiceProvider.get(),
          cloudVariablesDaoProvider.get())
}
