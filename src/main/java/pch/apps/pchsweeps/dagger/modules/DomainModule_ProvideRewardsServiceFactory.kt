/*
 * Creates a RewardsService on demand: each get call pulls the rewards DAO, user details DAO and
 * analytics engine from their providers and builds a new RewardsServiceImpl from them.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import pch.apps.pchsweeps.mvp.domain.services.rewards.RewardsServiceImpl
import pch.apps.pchsweeps.persistence.rewards.RewardsDAO
import pch.apps.pchsweeps.persistence.user_details.UserDetailsDAO
import pch.apps.pchsweeps.mvp.domain.services.rewards.RewardsService

class DomainModule_ProvideRewardsServiceFactory(
    val module: DomainModule,
    val rewardsDAOProvider: Provider<RewardsDAO>,
    val userDetailsDAOProvider: Provider<UserDetailsDAO>,
    val analyticsManagerProvider: Provider<AnalyticsManagerEngine>
) : Provider<RewardsService> {
    /**
     * Arguments are evaluated left to right, so the providers are called in the same order as the
     * fields.
     */
    override fun get(): RewardsService = RewardsServiceImpl(
        rewardsDAOProvider.get(),
        userDetailsDAOProvider.get(),
        analyticsManagerProvider.get()
    )
}
