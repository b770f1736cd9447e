/*
 * Provider that builds the exclusive sweep log service through
 * DomainModule.provideExclusiveSweepLogService.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import pch.apps.pchsweeps.mvp.domain.services.log.calveto.ExclusiveSweepLogService
import pch.apps.pchsweeps.persistence.promo.PromoDAO

/**
 * Takes the module and three providers; creating the factory does not create any dependency.
 */
class DomainModule_ProvideExclusiveSweepLogServiceFactory (
    val module: DomainModule,
    val analyticsManagerEngineProvider: Provider<AnalyticsManagerEngine>,
    val myTrueTimeProvider: Provider<MyTrueTime>,
    val promoDAOProvider: Provider<PromoDAO>
) : Provider<ExclusiveSweepLogService> {

    override fun get(): ExclusiveSweepLogService {
        // On each call the providers run left to right, and their results go straight into the
        // module method, which returns a fresh service.
        return module.provideExclusiveSweepLogService(analyticsManagerEngineProvider.get(),
            myTrueTimeProvider.get(),
            promoDAOProvider.get())
    }

}
