/*
 * Pairs an animation kind with an integer value.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.slots_machine.model

class AnimationType(

        val animationType: AnimationTypes, val value: Int) {

    enum class AnimationTypes {
        GREAT, AWESOME, BIG, EPIC
    }

    // Maps each animation type to its animation index
    fun getAnimationBaseOnType(): Int {
        // The index lookup ignores value. Indices differ from declaration order (EPIC 1, AWESOME
        // 2). The when has no else, so a new constant needs a branch.
        return when (animationType) {
            AnimationTypes.GREAT ->
                0
            AnimationTypes.AWESOME ->
                2
            AnimationTypes.BIG ->
                3
            AnimationTypes.EPIC ->
                1
        }
    }
}
