/*
 * Supplies a PromoDAO by building a PromoDAOImpl from a PromoWS, a Gson and an AppPref. Each of
 * the three is fetched from its provider only when get is called.
 */
package pch.apps.pchsweeps.dagger.modules

import com.google.gson.Gson

import javax.inject.Provider

import pch.apps.pchsweeps.persistence.promo.PromoDAO
import pch.apps.pchsweeps.persistence.promo.PromoDAOImpl
import pch.apps.pchsweeps.persistence.promo.PromoWS
import pch.apps.pchsweeps.utils.AppPref

class PersistenceModule_ProvidePromoDAOFactory(
	val module: PersistenceModule,
	val promoWSProvider: Provider<PromoWS>,
	val gsonProvider: Provider<Gson>,
	val appPrefProvider: Provider<AppPref>
) : Provider<PromoDAO> {

	override fun get(): PromoDAO {
		// A new PromoDAOImpl is built on every call, and nothing is cached here.
		return PromoDAOImpl(promoWSProvider.get(), gsonProvider.get(), appPrefProvider.get())
	}
}
