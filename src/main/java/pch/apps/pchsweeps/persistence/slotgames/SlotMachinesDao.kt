/*
 * Declares the asynchronous loads for a slot machine: its configuration, its pay table and its
 * asset bundle. Each load is an RxJava Single that emits one result or fails.
 */
package pch.apps.pchsweeps.persistence.slotgames

import io.reactivex.Single

import java.io.InputStream

import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService.CentralBusinessLocationType
import pch.apps.pchsweeps.mvp.model.slot_machines.machine.MachineResponse
import pch.apps.pchsweeps.mvp.model.slot_machines.paytable.PayTable

interface SlotMachinesDao {
    /**
     * Loads the machine configuration to be executed/played by the user.
     */
    fun getSlotMachineConfig(machineId: Int, cbl: CentralBusinessLocationType): Single<MachineResponse>

    /**
     * Takes a full URL rather than a machine id, and emits the downloaded body as a stream instead
     * of a parsed model.
     */
    fun getSlotMachineBundle(assetsBundleUrl: String): Single<InputStream>

    fun getPayTable(machineId: Int, cbl: CentralBusinessLocationType) : Single<PayTable>
}
