/*
 * Routes values from several subscription callbacks into one presenter's view. The int id fixed at
 * construction decides how call treats its argument. Id 0 shows token-status content. Id 1 logs a
 * Throwable and, only while the view is attached, shows the general error in an action dialog. Id
 * 2 shows a String title and then hides the view. Any other id shows the general error dialog. The
 * value must have the type its id expects, or the cast throws ClassCastException.
 */
package app.prinezo.dropdown;

import com.criteo.publisher.f_2;

import pch.apps.pchsweeps.mvp.presenter.drop_down.tokens_status.ContentImpl;
import pch.apps.pchsweeps.mvp.presenter.drop_down.tokens_status.PrineZoDropDownPresenterImpl;
import pch.apps.pchsweeps.utils.cons.ERRORS;

import rx.functions.Action1;

import timber.log.Timber;

public final class PrineZoDropDownAction implements Action1 {
    public final int id;
    public final PrineZoDropDownPresenterImpl presenter;

    public PrineZoDropDownAction(PrineZoDropDownPresenterImpl presenterImpl, int id) {
        this.id = id;
        this.presenter = presenterImpl;
    }

    @Override
    public final void call(Object value) {
        int i = this.id;
        PrineZoDropDownPresenterImpl prineZoDropDownPresenterImpl = this.presenter;
        // The id selects which subscription callback this instance handles
        switch (i) {
            case 0:
                ContentImpl tokensContentMessage = (ContentImpl) value;
                // Only the error case checks isViewAttached. Ids 0, 2 and the default reach the
                // view directly.
                prineZoDropDownPresenterImpl.view.showTokensContent(tokensContentMessage);
                return;
            case 1:
                Throwable error = (Throwable) value;
                Timber.e(error, "There was an unexpected error in the Tokens Status Drop Down!");
                if (prineZoDropDownPresenterImpl.isViewAttached()) {
                    // The dialog's OK action is an f_2 built from this presenter and the number 3.
                    prineZoDropDownPresenterImpl.view.showActionDialog(ERRORS.UNKNOWN_GENERAL_ERROR.getValue(), "OK", new f_2(prineZoDropDownPresenterImpl, 3));
                    return;
                }
                return;
            case 2:
                // Id 2 opens the redeem page and then collapses the drop down.
                String titleMessage = (String) value;
                prineZoDropDownPresenterImpl.view.showTitle(titleMessage);
                prineZoDropDownPresenterImpl.view.hide();
                return;
            default:
                prineZoDropDownPresenterImpl.view.showErrorDialog(ERRORS.UNKNOWN_GENERAL_ERROR.getValue());
                return;
        }
    }
}
