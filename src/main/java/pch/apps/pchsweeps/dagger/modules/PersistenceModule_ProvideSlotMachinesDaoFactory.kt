/*
 * Supplies a SlotMachinesDao by building a SlotMachinesDaoImpl from a GenericWebClient, the
 * SlotsAPI, Gson and AppPref. Each of these is taken from its provider on every get call.
 */
package pch.apps.pchsweeps.dagger.modules

import com.google.gson.Gson

import javax.inject.Provider

import pch.apps.pchsweeps.persistence.network.GenericWebClient
import pch.apps.pchsweeps.persistence.slotgames.SlotMachinesDao
import pch.apps.pchsweeps.persistence.slotgames.SlotMachinesDaoImpl
import pch.apps.pchsweeps.persistence.slotgames.SlotsAPI
import pch.apps.pchsweeps.utils.AppPref

class PersistenceModule_ProvideSlotMachinesDaoFactory(
	val module: PersistenceModule,
	val genericWebClientProvider: Provider<GenericWebClient>,
	val slotsAPIProvider: Provider<SlotsAPI>,
	val gsonProvider: Provider<Gson>,
	val appPrefProvider: Provider<AppPref>
) : Provider<SlotMachinesDao> {

	override fun get(): SlotMachinesDao {
		// No instance is cached, so each call constructs a new SlotMachinesDaoImpl with freshly
		// requested dependencies.
		return SlotMachinesDaoImpl(
      genericWebClientProvider.get(),
      slotsAPIProvider.get(),
      gsonProvider.get(),
      appPrefProvider.get()
    )
	}
}
