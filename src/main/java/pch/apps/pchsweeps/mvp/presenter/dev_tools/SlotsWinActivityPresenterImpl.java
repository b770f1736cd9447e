/*
 * Satisfies the empty SlotsWinActivityPresenter entirely through RX1PresenterImpl; its only code
 * passes the action path helper to the base constructor.
 */
package pch.apps.pchsweeps.mvp.presenter.dev_tools;

import pch.apps.pchsweeps.mvp.view.View;
import pch.apps.pchsweeps.mvp.presenter.base.RX1PresenterImpl;
import pch.apps.pchsweeps.utils.ActionPathHelper;

public class SlotsWinActivityPresenterImpl extends RX1PresenterImpl<View> implements SlotsWinActivityPresenter {

  public SlotsWinActivityPresenterImpl(ActionPathHelper actionPathHelper) {
    super(actionPathHelper);
  }

}
