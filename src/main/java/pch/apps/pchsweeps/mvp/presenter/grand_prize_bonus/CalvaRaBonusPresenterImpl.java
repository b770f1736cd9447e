/*
 * Runs two use cases for the bonus pop-up, converting their results to RxJava 1 Singles with
 * RxJavaInterop. Work runs on the io scheduler and results are delivered on the Android main
 * thread. fetchBonusInfo hands its two callback slots to ActionCallback modes 0 and 1, while
 * submitBonus uses BonusCallback and ActionCallback mode 2. submitWithFlag and submitDefault are
 * thin entry points that fix the refresh flag, and submitDefault also fixes the from-game flag to
 * false.
 */
package pch.apps.pchsweeps.mvp.presenter.grand_prize_bonus;

import callbacks.ActionCallback;
import callbacks.BonusCallback;

import com.criteo.publisher.f_2;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.FetchCalvaRaBonusInfoUseCase;
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.SubmitCalvaRaBonusUseCase;
import pch.apps.pchsweeps.mvp.presenter.base.RX1PresenterImpl;
import pch.apps.pchsweeps.mvp.view.grand_prize_bonus.CalvaRaBonusPopUpView;
import pch.apps.pchsweeps.persistence.calvara.model.Reward;
import pch.apps.pchsweeps.utils.ActionPathHelper;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CalvaRaBonusPresenterImpl extends RX1PresenterImpl<CalvaRaBonusPopUpView> implements CalvaRaBonusPresenter {

    public final FetchCalvaRaBonusInfoUseCase fetchInfoUseCase;
    public final SubmitCalvaRaBonusUseCase submitUseCase;

    public final f_2 retryAction = new f_2(this,5);

    public CalvaRaBonusPresenterImpl(ActionPathHelper actionPathHelper,
                                        FetchCalvaRaBonusInfoUseCase fetchInfoUseCase,
                                        SubmitCalvaRaBonusUseCase submitUseCase) {
        super(actionPathHelper);
        this.fetchInfoUseCase = fetchInfoUseCase;
        this.submitUseCase = submitUseCase;
    }

    public void submitBonus(final boolean appRefresh, final boolean isUserFromTheGame, Reward reward) {
        // Runs on the caller's thread before the use case is invoked or subscribed.
        BonusCallback.beforeSubmit();
        // A null reward submits an empty action name instead of failing.
        String actionName = reward == null ? "" : reward.getName();

        // The use case receives the inverse of appRefresh: for example, submitDefault passes
        // refresh false, so fromCelly is true, while submitWithFlag passes refresh true, so
        // fromCelly is false.
        boolean fromCelly = !appRefresh;
        subscribeSingle(
                RxJavaInterop.toV1Single(submitUseCase.submitCalvaRaBonus(actionName, getCurrentPath(), fromCelly))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                new BonusCallback(this, appRefresh, isUserFromTheGame),
                new ActionCallback(this, 2));
    }

    @Override
    public void fetchBonusInfo(Reward calvaRaExtraEntryRow) {
        // The reward row is passed to the use case unchanged; ActionCallback modes 0 and 1 fill
        // the two callback slots.
        subscribeSingle(
                RxJavaInterop.toV1Single(fetchInfoUseCase.getBonusInfo(calvaRaExtraEntryRow))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                new ActionCallback(this, 0),
                new ActionCallback(this, 1));
    }

    @Override
    public void submitWithFlag(boolean fromTheGame, Reward reward) {
        // Refresh is true here, so submitBonus sends fromCelly false, and the caller's from-game
        // flag is kept.
        final boolean refresh = true;
        submitBonus(refresh, fromTheGame, reward);
    }

    @Override
    public void submitDefault(Reward reward) {
        // Both flags are false here, so the submission goes out with fromCelly true.
        final boolean refresh = false;
        final boolean fromTheGame = false;
        submitBonus(refresh, fromTheGame, reward);
    }

}
