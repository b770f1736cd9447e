/*
 * Supplies the slots tile data use case, typed as its interface. Each get() builds a new
 * implementation around the MyTrueTime instance returned by the time provider, which is its only
 * dependency.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.use_cases.slots.GetSlotsTileDataUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.slots.GetSlotsTileDataUseCase

class UseCaseModule_ProvideGetSlotsTileDataUseCaseFactory(
    module: UseCaseModule,
    myTrueTimeProvider: Provider<MyTrueTime>
  ) : Provider<GetSlotsTileDataUseCase> {
  val module: UseCaseModule = module

  val myTrueTimeProvider: Provider<MyTrueTime> = myTrueTimeProvider

  override fun get(): GetSlotsTileDataUseCase = GetSlotsTileDataUseCaseImpl(myTrueTimeProvider.get())
}
