/*
 * Sets the stored last-shown time of the first-run treasure chest: zero clears it to 0L, one sets
 * one month back, any other code sets now.
 */
package app.garravel

import io.reactivex.functions.Action

import java.util.Calendar

import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.SetNextTreasureChestExperienceUseCaseImpl

class TreasureChestExperienceAction(val useCase: SetNextTreasureChestExperienceUseCaseImpl, val type: Int): Action {
    override fun run() {
        when (type) {
            0 -> useCase.appPref.setFtueTreasureChestLastTimeShownDate(0L)
            1 -> {
                val calendar = useCase.myTrueTime.getCalendar()
                // A lenient Calendar, which is the default, rolls January minus one back to
                // December of the prior year.
                calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1)
                useCase.appPref.setFtueTreasureChestLastTimeShownDate(calendar.timeInMillis)
            }
            else -> useCase.appPref.setFtueTreasureChestLastTimeShownDate(useCase.myTrueTime.getCurrentTime().time)
        }
    }
}
