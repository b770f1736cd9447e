package callbacks;

import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.model.BonusSubmitResult;
import pch.apps.pchsweeps.mvp.presenter.grand_prize_bonus.CalvaRaBonusPresenterImpl;
import pch.apps.pchsweeps.mvp.view.grand_prize_bonus.CalvaRaBonusPopUpView;
import pch.apps.pchsweeps.utils.cons.ERRORS;

import rx.functions.Action1;

import timber.log.Timber;

/**
 * Handles the result of a grand prize bonus submission. GRANTED ends the pop-up with the user's
 * answer (appRefresh is true for a declined bonus, which the view reports as rejected); EXPIRED
 * and FAILED show their error dialog, whose "OK" closes the pop-up. isUserFromTheGame is the flag
 * the submission was made with.
 */
public final class BonusCallback implements Action1<Object> {
    public final CalvaRaBonusPresenterImpl presenter;
    public final boolean appRefresh;
    public final boolean isUserFromTheGame;

    public BonusCallback(CalvaRaBonusPresenterImpl presenter, boolean appRefresh, boolean isUserFromTheGame) {
        this.presenter = presenter;
        this.appRefresh = appRefresh;
        this.isUserFromTheGame = isUserFromTheGame;
    }

    /**
     * Logs the submission; runs before the request is built.
     */
    public static void beforeSubmit() {
        Timber.d("Submitting the Grand Prize bonus");
    }

    @Override
    public void call(Object value) {
        BonusSubmitResult result = (BonusSubmitResult) value;
        Timber.d("Grand Prize bonus result %s (from the game: %s)", result, isUserFromTheGame);
        CalvaRaBonusPopUpView view = presenter.getView();
        if (view == null) {
            return;
        }
        // The progress dialog is dismissed before the pop-up ends or the error shows.
        view.hide();
        switch (result) {
            case GRANTED:
                view.setCloseable(appRefresh);
                return;
            case EXPIRED:
                view.showActionDialog(ERRORS.GRAND_PRIZE_BONUS_EXPIRED.getValue(), "OK", presenter.retryAction);
                return;
            default:
                view.showActionDialog(ERRORS.GRAND_PRIZE_BONUS_INVALID.getValue(), "OK", presenter.retryAction);
                return;
        }
    }
}
