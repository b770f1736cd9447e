/*
 * Loads rewards drop-down content for the current action path and passes it to the view, and
 * requests a URL with the key CONFIG_REDEEM_CP. Initialization and the midnight event both call
 * refreshRewards, so they make the same request. The URL use case returns an RxJava 2 single,
 * bridged with RxJavaInterop so the RxJava 1 base can subscribe. Work runs on the io scheduler and
 * results reach the view on the main thread. Any failure shows the generic error dialog.
 */
package pch.apps.pchsweeps.mvp.presenter.drop_down.rewards;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import app.rx.callbacks2.RxCallbackDispatcher;

import pch.apps.pchsweeps.mvp.domain.use_cases.drop_down.rewards.FetchRewardsUrlUseCase;
import pch.apps.pchsweeps.mvp.domain.use_cases.drop_down.rewards.RewardsDropDownUseCase;
import pch.apps.pchsweeps.mvp.presenter.base.RX1PresenterImpl;
import pch.apps.pchsweeps.mvp.view.drop_down.RewardsDropDownView;
import pch.apps.pchsweeps.utils.ActionPathHelper;
import pch.apps.pchsweeps.utils.cons.ERRORS;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class RewardsDropDownPresenterImpl extends RX1PresenterImpl<RewardsDropDownView> implements RewardsDropDownPresenter {

  public final RewardsDropDownUseCase rewardsUseCase;
  public final FetchRewardsUrlUseCase fetchRewardsUrlUseCase;

  public RewardsDropDownPresenterImpl(ActionPathHelper actionPathHelper, RewardsDropDownUseCase rewardsUseCase, FetchRewardsUrlUseCase fetchRewardsUrlUseCase) {
    super(actionPathHelper);
    this.rewardsUseCase = rewardsUseCase;
    this.fetchRewardsUrlUseCase = fetchRewardsUrlUseCase;
  }

  @Override
  public final void onMidnightRefresh() {
    Timber.d("Midnight event: Rewards Drop Down refreshing");
    refreshRewards();
  }

  @Override
  public final void onInitialize() {
    Timber.d("Rewards Drop Down initializing");
    refreshRewards();
  }

  @Override
  public final void fetchRedeemUrl() {
    final String currentPath = getCurrentPath();
    // Placing observeOn before subscribeOn still gives the usual result: the request subscribes on
    // io and its result is delivered on the main thread.
    subscribeSingle(
      RxJavaInterop.toV1Single(fetchRewardsUrlUseCase.getRewardsUrl("CONFIG_REDEEM_CP", currentPath))
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io()),
      url -> view.showTitle(url),
      exception -> view.showErrorDialog(ERRORS.UNKNOWN_GENERAL_ERROR.getValue())
    );
  }

  public final void refreshRewards() {
    // Each emission passes through RxCallbackDispatcher in map; the cast in onNext assumes that
    // step yields a RewardsDropDownView.Content.
    subscribeObservable(rewardsUseCase.getRewardsDropDownContent(getCurrentPath())
            .map(new RxCallbackDispatcher(13))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()),
        content -> view.showContent((RewardsDropDownView.Content) content),
        exception -> view.showErrorDialog(ERRORS.UNKNOWN_GENERAL_ERROR.getValue())
    );
  }

}
