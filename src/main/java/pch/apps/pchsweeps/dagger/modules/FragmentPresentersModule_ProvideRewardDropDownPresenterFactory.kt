/*
 * Supplies the rewards drop-down presenter from three providers, read once per get call in
 * constructor order.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.use_cases.drop_down.rewards.FetchRewardsUrlUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.drop_down.rewards.RewardsDropDownUseCase
import pch.apps.pchsweeps.mvp.presenter.drop_down.rewards.RewardsDropDownPresenterImpl
import pch.apps.pchsweeps.utils.ActionPathHelper
import pch.apps.pchsweeps.mvp.presenter.drop_down.rewards.RewardsDropDownPresenter

/**
 * Keeps one provider per dependency, so each presenter is built at get time, not when the factory
 * is made.
 */
class FragmentPresentersModule_ProvideRewardDropDownPresenterFactory(
  @JvmField val module: FragmentPresentersModule,
  @JvmField val actionPathHelperProvider: Provider<ActionPathHelper>,
  @JvmField val rewardsDropDownUseCaseProvider: Provider<RewardsDropDownUseCase>,
  @JvmField val fetchRewardsUrlUseCaseProvider: Provider<FetchRewardsUrlUseCase>
) : Provider<RewardsDropDownPresenter> {
  /**
   * Arguments are positional: the helper, the drop-down use case, then the rewards URL use case.
   * Each call returns a new presenter.
   */
  override fun get(): RewardsDropDownPresenter = RewardsDropDownPresenterImpl(
      actionPathHelperProvider.get(), rewardsDropDownUseCaseProvider.get(),
      fetchRewardsUrlUseCaseProvider.get()
  )
}
