/*
 * Supplies a TrackUserSessionEventUseCase that depends on ten collaborators: session, token bank,
 * VIP, session log, a MyTrueTime clock, rewards, user attribution, app data, the PCHApp instance
 * and promo. get() resolves each provider once per call and passes the results positionally to
 * TrackUserSessionEventUseCaseImpl. The dependency set closely matches the visit-tracking factory,
 * but that one takes CloudVariablesDao instead of PromoService and orders app data and attribution
 * differently.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.PCHApp
import pch.apps.pchsweeps.mvp.domain.services.analytics.UserAttributionService
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.session.SessionLogService
import pch.apps.pchsweeps.mvp.domain.services.promo.PromoService
import pch.apps.pchsweeps.mvp.domain.services.rewards.RewardsService
import pch.apps.pchsweeps.mvp.domain.services.token_bank.TokenBankService
import pch.apps.pchsweeps.mvp.domain.services.vip.VipService
import pch.apps.pchsweeps.mvp.domain.use_cases.session.TrackUserSessionEventUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.session.TrackUserSessionEventUseCase

/**
 * One provider field exists for each constructor argument of TrackUserSessionEventUseCaseImpl. The
 * fields are declared in the same sequence the constructor consumes them.
 */
class UseCaseModule_ProvidesTrackUserSessionEventUseCaseFactory(
        val useCaseModule: UseCaseModule, val sessionServiceProvider: Provider<SessionService>,
        val tokenBankServiceProvider: Provider<TokenBankService>, val vipServiceProvider: Provider<VipService>,
        val sessionLogServiceProvider: Provider<SessionLogService>, val trueTimeProvider: Provider<MyTrueTime>,
        val rewardsServiceProvider: Provider<RewardsService>, val userAttributionServiceProvider: Provider<UserAttributionService>,
        val appDataServiceProvider: Provider<AppDataService>, val appProvider: Provider<PCHApp>,
        val promoServiceProvider: Provider<PromoService>) : Provider<TrackUserSessionEventUseCase> {
    override fun get(): TrackUserSessionEventUseCase {
        // The arguments are positional: session, token bank, VIP, session log, true time, rewards,
        // attribution, app data, app, promo. Reordering or inserting a constructor parameter
        // requires the same edit here, or values land in the wrong slots wherever types coincide.
        val provided = TrackUserSessionEventUseCaseImpl(
                sessionServiceProvider.get(), tokenBankServiceProvider.get(), vipServiceProvider.get(),
                sessionLogServiceProvider.get(), trueTimeProvider.get(), rewardsServiceProvider.get(),
                userAttributionServiceProvider.get(), appDataServiceProvider.get(), appProvider.get(),
                promoServiceProvider.get()
        )
        return provided
    }
}
