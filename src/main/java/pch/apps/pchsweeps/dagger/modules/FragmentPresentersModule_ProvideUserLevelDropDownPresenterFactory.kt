/*
 * Supplies UserLevelDropDownPresenterImpl by combining an ActionPathHelper, a FetchLevelUseCase
 * and a FetchRewardsUrlUseCase taken from their providers.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.use_cases.drop_down.level.FetchLevelUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.drop_down.rewards.FetchRewardsUrlUseCase
import pch.apps.pchsweeps.mvp.presenter.drop_down.user_level.UserLevelDropDownPresenterImpl
import pch.apps.pchsweeps.utils.ActionPathHelper

class FragmentPresentersModule_ProvideUserLevelDropDownPresenterFactory
    (val module: FragmentPresentersModule,
     val actionPathHelperProvider: Provider<ActionPathHelper>,
     val fetchLevelUseCaseProvider: Provider<FetchLevelUseCase>,
     val fetchRewardsUrlUseCaseProvider: Provider<FetchRewardsUrlUseCase>)
    : Provider<UserLevelDropDownPresenterImpl> {

    // Dependencies are pulled one by one into locals and passed by position, so this order must
    // match the presenter constructor; nothing is memoized, so each call returns a new presenter,
    // and whether its use cases are shared depends on their bindings.
    override fun get(): UserLevelDropDownPresenterImpl {
        val actionPathHelper = actionPathHelperProvider.get()
        val fetchLevelUseCase = fetchLevelUseCaseProvider.get()
        val fetchRewardsUrlUseCase = fetchRewardsUrlUseCaseProvider.get()
        return UserLevelDropDownPresenterImpl(actionPathHelper,
                fetchLevelUseCase,
                fetchRewardsUrlUseCase)
    }

}
