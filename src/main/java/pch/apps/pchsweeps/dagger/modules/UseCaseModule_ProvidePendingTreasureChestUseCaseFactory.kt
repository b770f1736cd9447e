/*
 * Supplies PendingTreasureChestUseCase by wrapping the CarouselService obtained from its provider
 * in PendingTreasureChestUseCaseImpl.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.carousel.CarouselService
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.PendingTreasureChestUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.PendingTreasureChestUseCase

/**
 * The factory keeps no cached result, so repeated get() calls each construct a separate use case.
 * This holds whatever scope the carousel provider itself applies.
 */
class UseCaseModule_ProvidePendingTreasureChestUseCaseFactory(
  @JvmField val module: UseCaseModule,
  @JvmField val carouselServiceProvider: Provider<CarouselService>
) : Provider<PendingTreasureChestUseCase> {
  /**
   * Each call resolves the carousel service and returns a new instance.
   */
  override fun get(): PendingTreasureChestUseCase =
      PendingTreasureChestUseCaseImpl(carouselServiceProvider.get())
}
