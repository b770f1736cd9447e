/*
 * Classifies a spin's aftermath: tournament end, round end, or ordinary.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.slots_machine.model

enum class AfterSpinType {
    END_OF_TOURNAMENT,
    END_OF_ROUND,
    NORMAL
}
