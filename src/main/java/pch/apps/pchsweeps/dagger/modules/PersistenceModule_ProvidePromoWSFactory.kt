/*
 * Supplies a PromoWS by having the provided Retrofit instance build an implementation of that
 * interface, and rejects a null result.
 */
package pch.apps.pchsweeps.dagger.modules

import dagger.internal.Preconditions

import javax.inject.Provider

import pch.apps.pchsweeps.persistence.promo.PromoWS

import retrofit2.Retrofit

class PersistenceModule_ProvidePromoWSFactory(
	val module: PersistenceModule,
	val retrofitProvider: Provider<Retrofit>
) : Provider<PromoWS> {

	override fun get(): PromoWS {
		val promoWS = retrofitProvider.get().create(PromoWS::class.java)
		// Throws if Retrofit returned null, so callers never receive a null PromoWS.
		Preconditions.checkNotNullFromProvides(promoWS)
		return promoWS
	}
}
