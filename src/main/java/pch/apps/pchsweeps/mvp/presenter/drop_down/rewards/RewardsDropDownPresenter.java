/*
 * In RewardsDropDownPresenterImpl, onInitialize and onMidnightRefresh both run the same content
 * reload; fetchRedeemUrl requests a redeem URL.
 */
package pch.apps.pchsweeps.mvp.presenter.drop_down.rewards;

import pch.apps.pchsweeps.mvp.presenter.base.Presenter;
import pch.apps.pchsweeps.mvp.view.drop_down.RewardsDropDownView;

public interface RewardsDropDownPresenter extends Presenter<RewardsDropDownView> {

  void onInitialize();

  void onMidnightRefresh();

  void fetchRedeemUrl();
}
