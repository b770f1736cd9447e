/*
 * Supplies CheckShowCoachingLayerUseCase backed by CoachingLayerService.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.coaching_layer.CoachingLayerService
import pch.apps.pchsweeps.mvp.domain.use_cases.coaching_layer.CheckShowCoachingLayerUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.coaching_layer.CheckShowCoachingLayerUseCase

/**
 * Holds the coaching layer service provider and resolves it only inside get().
 */
class UseCaseModule_ProvideShowCoachingLayerFirstTimeFactory(
  @JvmField val module: UseCaseModule,
  @JvmField val coachingLayerServiceProvider: Provider<CoachingLayerService>
) : Provider<CheckShowCoachingLayerUseCase> {
  /**
   * Returns a new CheckShowCoachingLayerUseCaseImpl on each call. Whether calls share the
   * underlying service depends on its provider's scope.
   */
  override fun get(): CheckShowCoachingLayerUseCase =
      CheckShowCoachingLayerUseCaseImpl(coachingLayerServiceProvider.get())
}
