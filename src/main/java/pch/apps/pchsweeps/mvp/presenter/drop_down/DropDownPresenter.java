/*
 * Contract for drop-down presenters over any DropDownView; DropDownPresenterImpl defers show until
 * onDataReady has run.
 */
package pch.apps.pchsweeps.mvp.presenter.drop_down;

import pch.apps.pchsweeps.mvp.presenter.base.Presenter;
import pch.apps.pchsweeps.mvp.view.drop_down.DropDownView;

public interface DropDownPresenter<T extends DropDownView> extends Presenter<T> {
  void init();

  void onDataReady();

  void hide();

  void show();
}
