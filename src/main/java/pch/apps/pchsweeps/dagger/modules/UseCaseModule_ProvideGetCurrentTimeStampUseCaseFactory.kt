/*
 * Supplies GetCurrentTimeStampUseCaseImpl through Provider.get(). On each call it wraps whatever
 * MyTrueTime instance its provider returns in a new use case.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.use_cases.timer.GetCurrentTimeStampUseCaseImpl

class UseCaseModule_ProvideGetCurrentTimeStampUseCaseFactory(
    val module: UseCaseModule,
    val myTrueTimeProvider: Provider<MyTrueTime>
) : Provider<GetCurrentTimeStampUseCaseImpl> {
  override fun get(): GetCurrentTimeStampUseCaseImpl {
    return GetCurrentTimeStampUseCaseImpl(myTrueTimeProvider.get())
  }
}
