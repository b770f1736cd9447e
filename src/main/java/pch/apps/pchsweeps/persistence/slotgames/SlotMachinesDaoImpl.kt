/*
 * Loads slot machine data over HTTP and turns each response into a model object or an
 * RxSlotMachineRequestFailure. Config and pay table calls go through SlotsAPI, with the location's
 * value sent as the Cblcode header. A 200 body is read to a string and parsed with Gson, and parse
 * errors are reported through ServiceUtils.handleError before being wrapped. Bundle downloads go
 * through GenericWebClient and return the body stream unread.
 */
package pch.apps.pchsweeps.persistence.slotgames

import com.google.gson.Gson

import io.reactivex.Single

import java.io.InputStream

import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService.CentralBusinessLocationType
import pch.apps.pchsweeps.mvp.domain.services.slot_machines.exception.RxSlotMachineRequestFailure
import pch.apps.pchsweeps.mvp.domain.services.util.ServiceUtils
import pch.apps.pchsweeps.mvp.model.slot_machines.machine.MachineResponse
import pch.apps.pchsweeps.mvp.model.slot_machines.paytable.PayTable
import pch.apps.pchsweeps.persistence.network.GenericWebClient
import pch.apps.pchsweeps.utils.AppPref


class SlotMachinesDaoImpl(private val genericWebClient: GenericWebClient,
                          private val slotsAPI: SlotsAPI,
                          private val gson: Gson,
                          private val appPref: AppPref) : SlotMachinesDao {

    override fun getSlotMachineConfig(machineId: Int, cbl: CentralBusinessLocationType): Single<MachineResponse> {
        return slotsAPI.getMachineGet(machineId, cblCode = cbl.value).map { rsp ->
            if (rsp.code() == 200) {
                try {
                    // bytes() reads the whole body into memory. A null body throws
                    // NullPointerException inside the try, so it ends up wrapped in
                    // RxSlotMachineRequestFailure like a parse error.
                    val jsonStr = String(rsp.body()!!.bytes())
                    gson.fromJson<MachineResponse>(jsonStr, MachineResponse::class.java)
                }catch (exc: Exception){
                    val errMsg = "${Tags.tagSlotMachinesDaoImpl}: Error parsing parseMachineResponse response to ${Tags.tagMachineResponse}"
                    ServiceUtils.handleError(appPref, errMsg, exc)
                    throw RxSlotMachineRequestFailure(exc)
                }

            }else{
                // Any other status, such as 204 or 500, lands here. The return value of
                // getErrorBody is not used, and the Single fails with an
                // RxSlotMachineRequestFailure that has no cause.
                ServiceUtils.getErrorBody(rsp)
                throw RxSlotMachineRequestFailure()
            }
        }

    }

    override fun getSlotMachineBundle(assetsBundleUrl: String): Single<InputStream> {
        val headers =  HashMap<String, String>()
        return genericWebClient.get(assetsBundleUrl, headers).map { rsp ->
            if (rsp.code() == 200) {
                // This is outside any try, so a null body fails the Single with
                // NullPointerException. The stream is handed over open, and reading and closing it
                // falls to the subscriber.
                rsp.body()!!.byteStream()
            }else{
                ServiceUtils.getErrorBody(rsp)
                throw RxSlotMachineRequestFailure()
            }
        }
    }

    override fun getPayTable(machineId: Int, cbl: CentralBusinessLocationType): Single<PayTable> {
        return slotsAPI.getMachinePayTableData(machineId, cblCode = cbl.value).map { rsp ->
            if (rsp.code() == 200) {
                try {
                    val jsonStr = String(rsp.body()!!.bytes())
                    gson.fromJson<PayTable>(jsonStr, PayTable::class.java)
                }catch (exc: Exception){
                    val errMsg = "${Tags.tagSlotMachinesDaoImpl}: Error parsing parsePayTableResponse response to ${Tags.tagPayTable}"
                    ServiceUtils.handleError(appPref, errMsg, exc)
                    throw RxSlotMachineRequestFailure(exc)
                }

            }else{
                ServiceUtils.getErrorBody(rsp)
                throw RxSlotMachineRequestFailure()
            }
        }
    }

    /**
     * Holds the names used to build this class's error messages.
     */
    private object Tags {
        val tagSlotMachinesDaoImpl = "SlotMachinesDaoImpl"
        val tagPayTable = "PayTable"
        val tagMachineResponse = "MachineResponse"
    }
}
