/*
 * Implements the PrineZo drop-down presenter by starting RxJava 1 subscriptions through the
 * RX1PresenterImpl base. loadPrineZo fetches user details for the current action path, and
 * openRedeemPage fetches a URL under the redeem config key. Each call moves the work onto the io
 * scheduler and delivers on the Android main thread. Results go to PrineZoDropDownAction objects
 * built with this presenter and an index.
 */
package pch.apps.pchsweeps.mvp.presenter.drop_down.tokens_status;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import app.rx.callbacks2.RxCallbackDispatcher;
import app.prinezo.dropdown.PrineZoDropDownAction;

import pch.apps.pchsweeps.mvp.domain.use_cases.drop_down.rewards.FetchRewardsUrlUseCase;
import pch.apps.pchsweeps.mvp.domain.use_cases.drop_down.token_status.FetchPrineZoUseCase;
import pch.apps.pchsweeps.mvp.presenter.base.RX1PresenterImpl;
import pch.apps.pchsweeps.mvp.view.drop_down.PrineZoDropDownView;
import pch.apps.pchsweeps.utils.ActionPathHelper;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PrineZoDropDownPresenterImpl extends RX1PresenterImpl<PrineZoDropDownView>
    implements PrineZoDropDownPresenter {

    public final FetchPrineZoUseCase prineZoUseCase;
    public final FetchRewardsUrlUseCase rewardsUrlUseCase;

    public PrineZoDropDownPresenterImpl(ActionPathHelper actionPathHelper, FetchPrineZoUseCase prineZoUseCase,
                                             FetchRewardsUrlUseCase rewardsUrlUseCase) {
        super(actionPathHelper);
        this.prineZoUseCase = prineZoUseCase;
        this.rewardsUrlUseCase = rewardsUrlUseCase;
    }

    @Override
    public final void loadPrineZo() {
        subscribeObservable(prineZoUseCase.getUserDetails(getCurrentPath())
                        .map(new RxCallbackDispatcher(14))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                new PrineZoDropDownAction(this, 0),
                new PrineZoDropDownAction(this, 1));
    }

    @Override
    public final void openRedeemPage() {
        String path = getCurrentPath();
        // getRewardsUrl gives an RxJava 2 source, which toV1Single converts for the RxJava 1
        // subscribeSingle. Indices 2 and 3 keep this request's outcomes apart from the load's 0
        // and 1.
        subscribeSingle(RxJavaInterop.toV1Single(rewardsUrlUseCase.getRewardsUrl("CONFIG_REDEEM_CP", path))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()),
            new PrineZoDropDownAction(this, 2),
            new PrineZoDropDownAction(this, 3));
    }

}
