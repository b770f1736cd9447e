/*
 * Declares machine setup before play: optional action and machine id, name, play type, free-spin
 * flag and pre-init data in, observable init data out.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.slots_machine

import io.reactivex.Observable
import pch.apps.pchsweeps.mvp.domain.use_cases.slots_machine.model.MachineInitData
import pch.apps.pchsweeps.mvp.domain.use_cases.slots_machine.model.PreInitMachineData
import pch.apps.pchsweeps.mvp.model.app_load.Action

interface InitMachineUseCase {
    public fun initMachine(
        action: Action?,
        machineId: String?,
        machineName: String,
        playType: Int,
        isFreeSpin: Boolean,
        preInitMachineData: PreInitMachineData
    ): Observable<MachineInitData?>
}
