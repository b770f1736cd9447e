/*
 * Names spin, round or tournament faults, a generic error, or NONE.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.slots_machine.model

enum class GlitchType {
    WRONG_SPIN,
    WRONG_ROUND,
    WRONG_TOURNAMENT,
    GENERIC_ERROR,
    NONE
}
