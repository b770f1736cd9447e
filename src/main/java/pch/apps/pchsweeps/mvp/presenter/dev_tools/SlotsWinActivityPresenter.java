/*
 * Empty contract that only fixes the generic Presenter to the base View type.
 */
package pch.apps.pchsweeps.mvp.presenter.dev_tools;

import pch.apps.pchsweeps.mvp.view.View;
import pch.apps.pchsweeps.mvp.presenter.base.Presenter;

public interface SlotsWinActivityPresenter extends Presenter<View> {

}
