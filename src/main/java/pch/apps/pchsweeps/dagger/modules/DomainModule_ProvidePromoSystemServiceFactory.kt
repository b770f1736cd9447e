package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.promo.PromoServiceImpl
import pch.apps.pchsweeps.persistence.promo.PromoDAO

/**
 * The name says PromoSystem, but the object built is PromoServiceImpl, new on every get.
 */
class DomainModule_ProvidePromoSystemServiceFactory(
    val module: DomainModule,
    val promoDAOProvider: Provider<PromoDAO>
) : Provider<Any> {
    override fun get(): Any = PromoServiceImpl(promoDAOProvider.get())
}
