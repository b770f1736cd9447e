package pch.apps.pchsweeps.ui.slot_machines

import pch.apps.pchsweeps.mvp.domain.use_cases.slots_machine.model.AfterSpinType
import pch.apps.pchsweeps.mvp.model.slot_machines.machine.PayLineDefinition

/**
 * Score state and animation control used across a slot machine spin.
 */
interface ScoreAnimatorManager {
    fun getScore(): Int?

    fun getScoreByName(name: String): Int?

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
}
