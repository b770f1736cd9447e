/*
 * Supplies SetFirstTimeDateRegistrationTypeUseCase by combining the session service, a MyTrueTime
 * instance from the shared utils library and the cloud variables DAO.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.use_cases.cloud_variable.SetFirstTimeDateRegistrationTypeUseCaseImpl
import pch.apps.pchsweeps.persistence.cloud_variables.CloudVariablesDao
import pch.apps.pchsweeps.mvp.domain.use_cases.cloud_variable.SetFirstTimeDateRegistrationTypeUseCase

/**
 * Each of the three dependencies is held as a provider, and none is resolved during construction.
 */
class UseCaseModule_ProvideSetFirstTimeDataRegistrationTypeUseCaseFactory(
  @JvmField val module: UseCaseModule,
  @JvmField val sessionServiceProvider: Provider<SessionService>,
  @JvmField val myTrueTimeProvider: Provider<MyTrueTime>,
  @JvmField val cloudVariablesDaoProvider: Provider<CloudVariablesDao>
) : Provider<SetFirstTimeDateRegistrationTypeUseCase> {
  /**
   * Resolves the session service, then MyTrueTime, then the DAO, and passes them straight to
   * SetFirstTimeDateRegistrationTypeUseCaseImpl. A new instance is created on every call.
   */
  override fun get(): SetFirstTimeDateRegistrationTypeUseCase =
      SetFirstTimeDateRegistrationTypeUseCaseImpl(sessionServiceProvider.get(),
          myTrueTimeProvider.get(), cloudVariablesDaoProvider.get())
}
