/*
 * Puts SlotMachinesService into the injection graph by building a SlotMachinesServiceImpl from app
 * preferences, the slot machines DAO and the storage DAO. On each request, get() reads each of the
 * three dependency providers once and hands the results to the constructor.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.slot_machines.SlotMachinesServiceImpl
import pch.apps.pchsweeps.persistence.local.StorageDao
import pch.apps.pchsweeps.persistence.slotgames.SlotMachinesDao
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.mvp.domain.services.slot_machines.SlotMachinesService

/**
 * Builds a SlotMachinesServiceImpl from three injected providers. Each get() constructs a new
 * instance here.
 */
class DomainModule_ProvideSlotMachinesServiceFactory(
        val module: DomainModule,
        val appPrefProvider: Provider<AppPref>,
        val slotMachinesDaoProvider: Provider<SlotMachinesDao>,
        val storageDaoProvider: Provider<StorageDao>
) : Provider<SlotMachinesService> {
    /**
     * The providers are read in the order prefs, slot DAO, storage DAO. The constructor takes
     * storageDao first and appPref last. Reordering these locals changes nothing, but reordering
     * the constructor arguments would.
     */
    override fun get(): SlotMachinesService {
        val appPref = appPrefProvider.get()
        val slotMachinesDao = slotMachinesDaoProvider.get()
        val storageDao = storageDaoProvider.get()
        return SlotMachinesServiceImpl(storageDao, slotMachinesDao, appPref)
    }
}
