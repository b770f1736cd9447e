package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.carousel.CarouselService
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.PendingTreasureChestUseCaseImpl

/**
 * Provider for the pending treasure-chest use case. It depends only on the carousel service.
 */
class UseCaseModule_ProvidePendingTreasureChestUseCaseFactory(
  @JvmField val module: UseCaseModule,
  @JvmField val carouselServiceProvider: Provider<CarouselService>
) : Provider<Any> {
  /**
   * Each call resolves the carousel service and returns a new instance, typed Any.
   */
  override fun get(): Any =
      PendingTreasureChestUseCaseImpl(carouselServiceProvider.get())
}
