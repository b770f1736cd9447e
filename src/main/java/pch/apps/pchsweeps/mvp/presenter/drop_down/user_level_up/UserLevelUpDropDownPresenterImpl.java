/*
 * Starts the two level-up drop-down requests on the RxJava 1 base and routes both to
 * UserLevelUpDropDownCallback, which does the view work. loadLevelUp fetches user details for the
 * current path. openLevelUpSpin fetches a URL under the level-up spin config key, which the
 * callback opens in a dialog that reloads the details once it completes.
 */
package pch.apps.pchsweeps.mvp.presenter.drop_down.user_level_up;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import pch.apps.pchsweeps.mvp.domain.use_cases.drop_down.level_up.LevelUpUseCase;
import pch.apps.pchsweeps.mvp.domain.use_cases.drop_down.rewards.FetchRewardsUrlUseCase;
import pch.apps.pchsweeps.mvp.presenter.base.RX1PresenterImpl;
import pch.apps.pchsweeps.mvp.view.drop_down.UserLevelUpDropDownView;
import pch.apps.pchsweeps.utils.ActionPathHelper;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class UserLevelUpDropDownPresenterImpl extends RX1PresenterImpl<UserLevelUpDropDownView> implements UserLevelUpDropDownPresenter {

    public final LevelUpUseCase levelUpUseCase;
    public final FetchRewardsUrlUseCase rewardsUrlUseCase;

    public UserLevelUpDropDownPresenterImpl(ActionPathHelper actionPathHelper, LevelUpUseCase levelUpUseCase,
                                            FetchRewardsUrlUseCase rewardsUrlUseCase) {
        super(actionPathHelper);
        this.levelUpUseCase = levelUpUseCase;
        this.rewardsUrlUseCase = rewardsUrlUseCase;
    }

    @Override
    public final void openLevelUpSpin() {
        String path = getCurrentPath();
        // Indices 2 and 3 send the URL to the dialog branch and errors to the default branch.
        subscribeSingle(RxJavaInterop.toV1Single(rewardsUrlUseCase.getRewardsUrl("CONFIG_LEVEL_UP_SPIN_CP", path))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()),
            new UserLevelUpDropDownCallback(this, 2),
            new UserLevelUpDropDownCallback(this, 3));
    }

    @Override
    public final void loadLevelUp() {
        Timber.d("User Level Up Drop Down initializing...");
        // The drop-down stays closeable while the fetch runs, until callback case 0 or 1 sets it
        // back to false.
        view.setCloseable(true);
        // Passes true here, whereas the reload after the spin dialog completes passes false.
        subscribeObservable(levelUpUseCase.getUserDetails(getCurrentPath(), true)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io()),
                new UserLevelUpDropDownCallback(this, 0),
                new UserLevelUpDropDownCallback(this, 1));
    }
}
