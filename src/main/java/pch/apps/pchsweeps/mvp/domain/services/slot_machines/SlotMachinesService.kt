package pch.apps.pchsweeps.mvp.domain.services.slot_machines

import pch.apps.pchsweeps.mvp.model.slot_machines.SlotMachineBundle
import pch.apps.pchsweeps.mvp.model.slot_machines.machine.MachineResponse
import pch.apps.pchsweeps.ui.slot_machines.popup.paytable.PayTableBaseItem

import rx.Observable

/**
 * This service manages slot machine config, slot machine animation assets and its corresponding paytable
 */
interface SlotMachinesService {
    /**
     * Each call maps the paytable response through the pay table mapper (the t dispatcher) before emitting, so
     * subscribers receive display items rather than the raw response.
     */
    fun getPayTable(machineId: Int): Observable<List<PayTableBaseItem>>
    fun getMachine(machineId: Int): Observable<MachineResponse>
    fun getSlotMachineBundle(bundleDirectoryName: String, assetsBundleUrl: String): Observable<SlotMachineBundle>
}
