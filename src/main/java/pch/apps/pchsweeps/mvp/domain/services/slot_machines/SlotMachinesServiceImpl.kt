/*
 * Fetches slot machine paytables and configs from SlotMachinesDao, always tagged SLOTS_APP,
 * turning each RxJava 2 Single into an RxJava 1 Observable through RxJavaInterop. Bundles are
 * cached as directories under the files directory: an existing one is returned at once, otherwise
 * an older directory sharing the first two characters is deleted, and the zip is downloaded,
 * saved, unzipped and removed.
 */
package pch.apps.pchsweeps.mvp.domain.services.slot_machines

import com.applovin.exoplayer2.m.t

import hu.akarnokd.rxjava.interop.RxJavaInterop

import java.io.File

import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.slot_machines.exception.RxSlotMachineRequestFailure
import pch.apps.pchsweeps.mvp.domain.services.util.ServiceUtils
import pch.apps.pchsweeps.mvp.model.slot_machines.SlotMachineBundle
import pch.apps.pchsweeps.mvp.model.slot_machines.machine.MachineResponse
import pch.apps.pchsweeps.persistence.local.StorageDao
import pch.apps.pchsweeps.persistence.slotgames.SlotMachinesDao
import pch.apps.pchsweeps.ui.slot_machines.popup.paytable.PayTableBaseItem
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.DecompressFile

import rx.Observable

/**
 * This service manages slot machine config, slot machine animation assets and its corresponding paytable
 */
class SlotMachinesServiceImpl(
    private val storageDao: StorageDao,
    private val slotMachinesDao: SlotMachinesDao,
    private val appPref: AppPref,
) : SlotMachinesService {
    /**
     * The DAO result goes through t(26) and is then cast to List<PayTableBaseItem>, so subscribers
     * receive that list type.
     */
    override fun getPayTable(machineId: Int): Observable<List<PayTableBaseItem>> {
        return RxJavaInterop.toV1Single(
            slotMachinesDao.getPayTable(machineId, BaseLogService.CentralBusinessLocationType.SLOTS_APP)
        ).toObservable()
            .map(t(26))
            .map { it as List<PayTableBaseItem> }
    }

    override fun getMachine(machineId: Int): Observable<MachineResponse> {
        return RxJavaInterop.toV1Single(
            slotMachinesDao.getSlotMachineConfig(machineId, BaseLogService.CentralBusinessLocationType.SLOTS_APP)
        ).toObservable()
    }

    override fun getSlotMachineBundle(bundleDirectoryName: String, assetsBundleUrl: String): Observable<SlotMachineBundle> {
        val isAlreadySaved = storageDao.hasDirectory(bundleDirectoryName)
        // remove an older version of the bundle that shares the same prefix
        if (!isAlreadySaved) {
            // The first two characters are the shared tag, so a name starting "ab" matches any
            // stored entry starting "ab"; a name shorter than two characters throws here, before
            // any Observable exists.
            val shortTag = bundleDirectoryName.substring(0, 2)
            val folderStartingWithTag = storageDao.findFileStartingWith(shortTag)
            if(folderStartingWithTag.isNotEmpty()) {
                // The returned name is resolved against the files directory; an empty name means
                // there is nothing to remove.
                storageDao.deleteRecursively(File(storageDao.getFilesDirPath(),folderStartingWithTag)) // Delete old assets cache
            }
        }
        return if (isAlreadySaved)
            // A cached bundle is built from the directory and name separately, while a fresh
            // download passes the full unzip path.
            Observable.just(SlotMachineBundle(storageDao.getFilesDirPath(), bundleDirectoryName))
        else
            RxJavaInterop.toV1Single(slotMachinesDao.getSlotMachineBundle(assetsBundleUrl))
                .toObservable()
                .map {
                    try {
                        // A null saved file fails the !! check, which the catch turns into
                        // RxSlotMachineRequestFailure.
                        val zipFile = storageDao.saveBundleZip(it)!!
                        // Path and name are concatenated with no separator inserted between them,
                        // and the result ends in a slash.
                        val unzipDirectoryName = "${storageDao.getFilesDirPath()}$bundleDirectoryName/"
                        val result = DecompressFile(zipFile.absolutePath, unzipDirectoryName).unzip()
                        // On a failed unzip the zip file is removed and an error is raised, which is
                        // reported and surfaced as RxSlotMachineRequestFailure.
                        if (result) {
                            zipFile.delete() // the zip is no longer needed once extracted
                            SlotMachineBundle(unzipDirectoryName)
                        } else {
                            zipFile.delete()
                            throw IllegalStateException("Unable to unzip slot machine bundle")
                        }
                    } catch (e: Exception) {
                        ServiceUtils.handleError(appPref, "MachineResponse: Error storing zip file", e)
                        throw RxSlotMachineRequestFailure(e)
                    }

                }
    }
}
