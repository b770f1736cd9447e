/*
 * Declares a reset operation that takes no arguments and returns nothing.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.coaching_layer

interface ResetCoachingLayerExperienceUseCase {
    fun reset()
}
