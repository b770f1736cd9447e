/*
 * Declares loadPrineZo and openRedeemPage on top of the Presenter contract for a
 * PrineZoDropDownView.
 */
package pch.apps.pchsweeps.mvp.presenter.drop_down.tokens_status;

import pch.apps.pchsweeps.mvp.presenter.base.Presenter;
import pch.apps.pchsweeps.mvp.view.drop_down.PrineZoDropDownView;

public interface PrineZoDropDownPresenter extends Presenter<PrineZoDropDownView> {
    void loadPrineZo();

    void openRedeemPage();
}
