package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.use_cases.slots.GetSlotsTileDataUseCaseImpl

/**
 * Each get() builds a new GetSlotsTileDataUseCaseImpl around the MyTrueTime instance supplied by
 * its provider.
 */
class UseCaseModule_ProvideGetSlotsTileDataUseCaseFactory(
    module: UseCaseModule,
    myTrueTimeProvider: Provider<MyTrueTime>
  ) : Provider<Any> {
  val module: UseCaseModule = module

  val myTrueTimeProvider: Provider<MyTrueTime> = myTrueTimeProvider

  override fun get(): Any = GetSlotsTileDataUseCaseImpl(myTrueTimeProvider.get())
}
