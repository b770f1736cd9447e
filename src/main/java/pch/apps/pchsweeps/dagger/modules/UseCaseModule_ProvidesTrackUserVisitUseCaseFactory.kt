/*
 * Supplies a TrackUserVisitUseCase from ten collaborators: session, token bank, VIP, session log,
 * MyTrueTime, rewards, CloudVariablesDao, app data, user attribution and the PCHApp instance. Each
 * get() call resolves every provider and constructs a new TrackUserVisitUseCaseImpl. Unlike the
 * session-event factory, it reads CloudVariablesDao rather than PromoService, and it places app
 * data before attribution.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.PCHApp
import pch.apps.pchsweeps.mvp.domain.services.analytics.UserAttributionService
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.session.SessionLogService
import pch.apps.pchsweeps.mvp.domain.services.rewards.RewardsService
import pch.apps.pchsweeps.mvp.domain.services.token_bank.TokenBankService
import pch.apps.pchsweeps.mvp.domain.services.vip.VipService
import pch.apps.pchsweeps.mvp.domain.use_cases.session.TrackUserVisitUseCaseImpl
import pch.apps.pchsweeps.persistence.cloud_variables.CloudVariablesDao
import pch.apps.pchsweeps.mvp.domain.use_cases.session.TrackUserVisitUseCase

/**
 * The provider fields follow the exact order of TrackUserVisitUseCaseImpl's constructor. In this
 * class, appDataServiceProvider precedes userAttributionServiceProvider, the reverse of the
 * session-event factory.
 */
class UseCaseModule_ProvidesTrackUserVisitUseCaseFactory(
        val useCaseModule: UseCaseModule, val sessionServiceProvider: Provider<SessionService>,
        val tokenBankServiceProvider: Provider<TokenBankService>, val vipServiceProvider: Provider<VipService>,
        val sessionLogServiceProvider: Provider<SessionLogService>, val trueTimeProvider: Provider<MyTrueTime>,
        val rewardsServiceProvider: Provider<RewardsService>, val cloudVariablesDaoProvider: Provider<CloudVariablesDao>,
        val appDataServiceProvider: Provider<AppDataService>, val userAttributionServiceProvider: Provider<UserAttributionService>,
        val appProvider: Provider<PCHApp>) : Provider<TrackUserVisitUseCase> {
    override fun get(): TrackUserVisitUseCase {
        // The arguments are positional, in field order. The seventh slot is the cloud variables
        // DAO, and the ninth is user attribution. Keep this list aligned with the constructor
        // whenever either one changes.
        val provided = TrackUserVisitUseCaseImpl(
                sessionServiceProvider.get(), tokenBankServiceProvider.get(), vipServiceProvider.get(),
                sessionLogServiceProvider.get(), trueTimeProvider.get(), rewardsServiceProvider.get(),
                cloudVariablesDaoProvider.get(), appDataServiceProvider.get(), userAttributionServiceProvider.get(),
                appProvider.get()
        )
        return provided
    }
}
