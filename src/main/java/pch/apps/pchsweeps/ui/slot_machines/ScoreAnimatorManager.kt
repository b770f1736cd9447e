package pch.apps.pchsweeps.ui.slot_machines

import pch.apps.pchsweeps.mvp.domain.use_cases.slots_machine.model.AfterSpinType
import pch.apps.pchsweeps.mvp.model.slot_machines.machine.PayLineDefinition

/**
 * Score state and animation control used across a slot machine spin.
 */
interface ScoreAnimatorManager {
    fun getScore(): Int?

    fun getDrawableId(name: String): Int?

    fun getNextRemainingSpinNumber(): Int

    fun getPayLines(): List<PayLineDefinition>

    fun clearScore()

    fun finishScoreAnimation()

    fun startScoreAnimation()

    fun refreshScore()

    /**
     * The function is passed in to be called with the type of action after a spin.
     */
    fun onAfterSpin(function: (AfterSpinType) -> Unit)

    /** Called once when a long click starts an auto spin run. */
    fun prepareAutoSpin()

    /** Called at the start of every spin of an auto spin run. */
    fun beginAutoSpin()

    /** Called when the player stops an auto spin run. */
    fun stopAutoSpin()
}
