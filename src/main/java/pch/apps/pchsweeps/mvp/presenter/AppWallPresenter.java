/*
 * Contract for the app-wall screen: load offers, show one by id, fetch its store URL, show
 * loading.
 */
package pch.apps.pchsweeps.mvp.presenter;

import pch.apps.pchsweeps.mvp.presenter.base.Presenter;
import pch.apps.pchsweeps.mvp.view.AppWallView;

public interface AppWallPresenter extends Presenter<AppWallView> {

  void loadOffers();

  void showOffer(String offerId);

  void fetchStoreUrl(String s);

  void showLoading();
}
