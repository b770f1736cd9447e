/*
 * Declares the spin contract: bet level, denomination, auto-spin count, family group, seed and
 * optional path in, observable spin result out.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.slots_machine

import io.reactivex.Observable
import pch.apps.pchsweeps.mvp.domain.services.tournament.model.SpinResult
import pch.apps.pchsweeps.mvp.model.app_load.Action

interface SpinMachineUseCase{
    public fun spin(action: Action?,
                         betLevelIndex: Int,
                         denomInd: Int, autoSpinCount: Int, familyGroupId: Int, gameSeed: Int,
                           path : String?
    ) : Observable<SpinResult?>
}
