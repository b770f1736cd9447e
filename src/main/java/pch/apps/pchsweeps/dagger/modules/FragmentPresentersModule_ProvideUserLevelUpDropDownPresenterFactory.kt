/*
 * Wires UserLevelUpDropDownPresenterImpl from an ActionPathHelper, a LevelUpUseCase and the same
 * FetchRewardsUrlUseCase type that the level drop-down factory also receives.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.use_cases.drop_down.level_up.LevelUpUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.drop_down.rewards.FetchRewardsUrlUseCase
import pch.apps.pchsweeps.mvp.presenter.drop_down.user_level_up.UserLevelUpDropDownPresenterImpl
import pch.apps.pchsweeps.utils.ActionPathHelper

class FragmentPresentersModule_ProvideUserLevelUpDropDownPresenterFactory
    (val module: FragmentPresentersModule,
     val actionPathHelperProvider: Provider<ActionPathHelper>,
     val levelUpUseCaseProvider: Provider<LevelUpUseCase>,
     val fetchRewardsUrlUseCaseProvider: Provider<FetchRewardsUrlUseCase>)
    : Provider<UserLevelUpDropDownPresenterImpl> {

    // Each call resolves the three providers in order and returns a newly constructed presenter;
    // if a provider throws, the exception propagates and no presenter is returned.
    override fun get(): UserLevelUpDropDownPresenterImpl {
        val actionPathHelper = actionPathHelperProvider.get()
        val levelUpUseCase = levelUpUseCaseProvider.get()
        val fetchRewardsUrlUseCase = fetchRewardsUrlUseCaseProvider.get()
        return UserLevelUpDropDownPresenterImpl(actionPathHelper, levelUpUseCase,
                fetchRewardsUrlUseCase)
    }

}
