/*
 * Supplies a TreasureChestDao by building a TreasureChestDaoImpl from the treasure chest API, Gson
 * and a MyTrueTime instance. Each of these is requested from its provider on every get call.
 */
package pch.apps.pchsweeps.dagger.modules

import com.google.gson.Gson

import javax.inject.Provider

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.persistence.treasure_chest.TreasureChestAPI
import pch.apps.pchsweeps.persistence.treasure_chest.TreasureChestDao
import pch.apps.pchsweeps.persistence.treasure_chest.TreasureChestDaoImpl

class PersistenceModule_ProvideTreasureChestDaoFactory(
	val module: PersistenceModule,
	val treasureChestAPIProvider: Provider<TreasureChestAPI>,
	val gsonProvider: Provider<Gson>,
	val myTrueTimeProvider: Provider<MyTrueTime>
) : Provider<TreasureChestDao> {

	override fun get(): TreasureChestDao {
		// Unlike the other DAO factories here, this one passes no AppPref; the third argument is
		// the MyTrueTime instance.
		return TreasureChestDaoImpl(
      treasureChestAPIProvider.get(),
      gsonProvider.get(),
      myTrueTimeProvider.get()
    )
	}
}
