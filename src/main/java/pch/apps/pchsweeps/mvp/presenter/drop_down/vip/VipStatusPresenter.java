/*
 * Declares the two VIP status requests that a drop-down presenter for VipStatusView must serve.
 */
package pch.apps.pchsweeps.mvp.presenter.drop_down.vip;

import pch.apps.pchsweeps.mvp.presenter.drop_down.DropDownPresenter;
import pch.apps.pchsweeps.mvp.view.drop_down.VipStatusView;

public interface VipStatusPresenter extends DropDownPresenter<VipStatusView> {

    void loadStatus();

    void init2(boolean showRemainingAmount, boolean notifierRequired);

}
