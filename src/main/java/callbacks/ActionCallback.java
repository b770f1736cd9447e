package callbacks;

import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.model.BonusInfo;
import pch.apps.pchsweeps.mvp.presenter.grand_prize_bonus.CalvaRaBonusPresenterImpl;
import pch.apps.pchsweeps.mvp.view.grand_prize_bonus.CalvaRaBonusPopUpView;
import pch.apps.pchsweeps.ui.game.SkillGameActivity;
import pch.apps.pchsweeps.utils.cons.ERRORS;

import rx.functions.Action1;

import timber.log.Timber;

/**
 * The grand prize bonus presenter's subscription handlers, chosen by mode: 0 shows the fetched
 * bonus info in the pop-up; 1 (the fetch failed) and 2 (the submission failed) log the error and
 * show an error dialog whose "OK" closes the pop-up (the presenter's retryAction). The view is only
 * touched while attached.
 * Run on the skill game's UI thread instead, mode 0 closes the game (exit, forced quit, error) and
 * mode 1 ("play again") asks the presenter for the game's details again, as onCreate does.
 */
public final class ActionCallback implements Action1<Object>, Runnable {
    public final CalvaRaBonusPresenterImpl presenter;
    public final SkillGameActivity activity;
    public final int mode;

    public ActionCallback(SkillGameActivity activity, int mode) {
        this.presenter = null;
        this.activity = activity;
        this.mode = mode;
    }

    public ActionCallback(CalvaRaBonusPresenterImpl presenter, int mode) {
        this.presenter = presenter;
        this.activity = null;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 1) {
            activity.presenter.getUserGameDetails(activity.actionId);
        } else {
            activity.finish();
        }
    }

    @Override
    public void call(Object value) {
        CalvaRaBonusPopUpView view = presenter.getView();
        switch (mode) {
            case 0: {
                BonusInfo info = (BonusInfo) value;
                if (view != null) {
                    view.showBonusPopUp(info.getBonusAmount(), info.getCurrentEntries(),
                            info.getCurrentPrizeDescription(), info.getBonusDate(), info.getCurrentPrizeImage());
                }
                return;
            }
            case 1:
                Timber.e((Throwable) value, "There was an error fetching the Grand Prize bonus info");
                if (view != null) {
                    view.showActionDialog(ERRORS.UNKNOWN_GENERAL_ERROR.getValue(), "OK", presenter.retryAction);
                }
                return;
            default:
                Timber.e((Throwable) value, "There was an error submitting the Grand Prize bonus");
                if (view != null) {
                    // The progress dialog is dismissed before the error shows.
                    view.hide();
                    view.showActionDialog(ERRORS.UNKNOWN_GENERAL_ERROR.getValue(), "OK", presenter.retryAction);
                }
                return;
        }
    }
}
