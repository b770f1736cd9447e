/*
 * Presenter contract bound to DoubleAlertCompleteView, receiving the alert's events: shown, double
 * clicked, no-thanks clicked and dismissed.
 */
package pch.apps.pchsweeps.mvp.presenter.modal;

import pch.apps.pchsweeps.mvp.presenter.base.Presenter;
import pch.apps.pchsweeps.mvp.view.modal.DoubleAlertCompleteView;

public interface CalvaRaBonusAlertCompletePresenter extends Presenter<DoubleAlertCompleteView> {
    void onAlertShown();

    void onDoubleClicked();

    void onNoThanksClicked();

    void onAlertDismissed();

}
