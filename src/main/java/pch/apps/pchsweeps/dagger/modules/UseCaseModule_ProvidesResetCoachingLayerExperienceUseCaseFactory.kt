/*
 * Supplies a ResetCoachingLayerExperienceUseCase wrapping the CoachingLayerService from its
 * provider. Each get() call creates one new implementation, typed as the interface.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.coaching_layer.CoachingLayerService
import pch.apps.pchsweeps.mvp.domain.use_cases.coaching_layer.ResetCoachingLayerExperienceUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.coaching_layer.ResetCoachingLayerExperienceUseCase

class UseCaseModule_ProvidesResetCoachingLayerExperienceUseCaseFactory(
    @JvmField val module: UseCaseModule,
    @JvmField val coachingLayerServiceProvider: Provider<CoachingLayerService>
) : Provider<ResetCoachingLayerExperienceUseCase> {

    /**
     * If the coaching layer provider throws, the exception passes straight out of get() and
     * nothing is constructed.
     */
    override fun get(): ResetCoachingLayerExperienceUseCase {
        val coachingLayerService = coachingLayerServiceProvider.get()
        return ResetCoachingLayerExperienceUseCaseImpl(coachingLayerService)
    }
}
