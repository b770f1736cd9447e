/*
 * Supplies a UserDetailsDAO from the segmentation API, Gson, AppPref and MyTrueTime. It resolves
 * all five providers into locals in a fixed order before constructing a new UserDetailsDAOImpl.
 */
package pch.apps.pchsweeps.dagger.modules

import com.google.gson.Gson

import javax.inject.Provider

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.persistence.user_details.SegmentationAPI
import pch.apps.pchsweeps.persistence.user_details.UserDetailsDAO
import pch.apps.pchsweeps.persistence.user_details.UserDetailsDAOImpl
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.ResponseCache

class PersistenceModule_ProvideUserDetailsDAOFactory(
	val module: PersistenceModule,
	val segmentationAPIProvider: Provider<SegmentationAPI>,
	val gsonProvider: Provider<Gson>,
	val appPrefProvider: Provider<AppPref>,
	val responseCacheProvider: Provider<ResponseCache>,
	val myTrueTimeProvider: Provider<MyTrueTime>
) : Provider<UserDetailsDAO> {

	/**
	 * Each call asks every provider again, so what this DAO receives follows how each provider is
	 * bound.
	 */
	override fun get(): UserDetailsDAO {
		val segmentationAPI = segmentationAPIProvider.get()
		val gson = gsonProvider.get()
		val appPref = appPrefProvider.get()
		// the response cache is resolved but not handed to the DAO
		responseCacheProvider.get()
		val myTrueTime = myTrueTimeProvider.get()
		// The constructor order is API, Gson, AppPref, MyTrueTime, the same order in which they
		// were fetched.
		return UserDetailsDAOImpl(
      segmentationAPI,
      gson,
      appPref,
      myTrueTime
    )
	}
}
