/*
 * Adds two signals; TokenAwardedPresenterImpl opens the drop-down once both have arrived, in
 * either order.
 */
package pch.apps.pchsweeps.mvp.presenter.drop_down;

import pch.apps.pchsweeps.mvp.view.drop_down.TokenAwardedView;

public interface TokenAwardedPresenter extends DropDownPresenter<TokenAwardedView> {

  void onDataLoaded();

  void onAnimationFinished();
}
