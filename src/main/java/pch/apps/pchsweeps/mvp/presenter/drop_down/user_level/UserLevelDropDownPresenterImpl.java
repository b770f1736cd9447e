/*
 * Implements the user-level drop-down presenter on the RxJava 1 base. loadLevel fetches user
 * details for the current action path, and openLearnMore fetches a URL under the learn-more config
 * key. Both hand their outcomes to UserLevelDropDownAction objects made with this presenter and an
 * index: 0 and 1 for the load, and 2 and 3 for the URL request.
 */
package pch.apps.pchsweeps.mvp.presenter.drop_down.user_level;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import app.userlevel.dropdown.UserLevelDropDownAction;

import pch.apps.pchsweeps.mvp.domain.use_cases.drop_down.level.FetchLevelUseCase;
import pch.apps.pchsweeps.mvp.domain.use_cases.drop_down.rewards.FetchRewardsUrlUseCase;
import pch.apps.pchsweeps.mvp.presenter.base.RX1PresenterImpl;
import pch.apps.pchsweeps.mvp.view.drop_down.UserLevelDropDownView;
import pch.apps.pchsweeps.utils.ActionPathHelper;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class UserLevelDropDownPresenterImpl extends RX1PresenterImpl<UserLevelDropDownView> implements UserLevelDropDownPresenter {

    public final FetchLevelUseCase fetchLevelUseCase;
    public final FetchRewardsUrlUseCase rewardsUrlUseCase;

    public UserLevelDropDownPresenterImpl(ActionPathHelper actionPathHelper, FetchLevelUseCase fetchLevelUseCase,
                                          FetchRewardsUrlUseCase rewardsUrlUseCase) {
        super(actionPathHelper);
        this.fetchLevelUseCase = fetchLevelUseCase;
        this.rewardsUrlUseCase = rewardsUrlUseCase;
    }

    @Override
    public final void loadLevel() {
        Timber.d("User Level Drop Down initializing...");
        // subscribeOn still moves the subscription onto the io scheduler even though it follows
        // observeOn, since its place in the chain does not matter. Emissions still reach the
        // handlers on the Android main thread.
        subscribeObservable(fetchLevelUseCase.getUserDetails(getCurrentPath())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io()),
                new UserLevelDropDownAction(this, 0),
                new UserLevelDropDownAction(this, 1));
    }

    @Override
    public final void openLearnMore() {
        String path = getCurrentPath();
        subscribeSingle(RxJavaInterop.toV1Single(rewardsUrlUseCase.getRewardsUrl("CONFIG_LEARN_MORE_CP", path))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()),
            new UserLevelDropDownAction(this, 2),
            new UserLevelDropDownAction(this, 3));
    }
}
