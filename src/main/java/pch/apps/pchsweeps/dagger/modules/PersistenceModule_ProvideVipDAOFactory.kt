/*
 * Builds a new VipDAOImpl on every get() from the VIP API, Gson and AppPref providers, and keeps
 * the PersistenceModule reference without calling it. All four providers are resolved in
 * constructor order before the DAO is built, so a provider that throws, the response cache
 * provider included, ends get() without a DAO.
 */
package pch.apps.pchsweeps.dagger.modules

import com.google.gson.Gson

import javax.inject.Provider

import pch.apps.pchsweeps.persistence.vip.VipAPI
import pch.apps.pchsweeps.persistence.vip.VipDAO
import pch.apps.pchsweeps.persistence.vip.VipDAOImpl
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.ResponseCache

class PersistenceModule_ProvideVipDAOFactory(val module: PersistenceModule, val vipApiProvider: Provider<VipAPI>, val gsonProvider: Provider<Gson>, val appPrefProvider: Provider<AppPref>, val responseCacheProvider: Provider<ResponseCache>) : Provider<VipDAO> {

    override fun get(): VipDAO {
        val vipApi: VipAPI = vipApiProvider.get()
        val gson: Gson = gsonProvider.get()
        val appPref: AppPref = appPrefProvider.get()
        // The cache is still requested from its provider but is not handed to the DAO.
        val responseCache: ResponseCache = responseCacheProvider.get()
        return VipDAOImpl(vipApi, gson, appPref)
    }

}
