/*
 * Each get call wraps the PromoDAO from its provider in a new PromoServiceImpl; the factory keeps
 * no state besides its constructor fields.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.promo.PromoServiceImpl
import pch.apps.pchsweeps.persistence.promo.PromoDAO
import pch.apps.pchsweeps.mvp.domain.services.promo.PromoService

class DomainModule_ProvidePromoSystemServiceFactory(
    val module: DomainModule,
    val promoDAOProvider: Provider<PromoDAO>
) : Provider<PromoService> {
    override fun get(): PromoService = PromoServiceImpl(promoDAOProvider.get())
}
