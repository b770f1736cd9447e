/*
 * Drives the app-wall screen with RxJava 1. loadOffers fetches offers for the current action path
 * off the main thread, indexes them by id in offersByKey, and hands the view a copy of the list.
 * showOffer and fetchStoreUrl look their tokens up in that map. Every failure goes to handleError,
 * which turns the exception type into a dialog.
 */
package pch.apps.pchsweeps.mvp.presenter;

import java.util.ArrayList;
import java.util.HashMap;

import pch.apps.pchsweeps.mvp.domain.services.authenticate.exception.RxUnableToLogOut;
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall.AppWallOffer;
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall.GetAppWallOffersUseCase;
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall.GetAppWallStoreUrlUseCase;
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall.exception.RxNoAppWallOfferAvailableError;
import pch.apps.pchsweeps.mvp.presenter.base.RX1PresenterImpl;
import pch.apps.pchsweeps.mvp.view.AppWallView;
import pch.apps.pchsweeps.persistence.appwall.exception.RxAppWallRequestFailure;
import pch.apps.pchsweeps.utils.ActionPathHelper;
import pch.apps.pchsweeps.utils.cons.ERRORS;

import retrofit2.adapter.rxjava.HttpException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppWallPresenterImpl extends RX1PresenterImpl<AppWallView> implements AppWallPresenter {
  public final GetAppWallOffersUseCase offersUseCase;
  public final GetAppWallStoreUrlUseCase storeUrlUseCase;
  /**
   * loadOffers only adds to this map, so a reload replaces entries with the same id and keeps
   * those the new response lacks.
   */
  public final HashMap<String, AppWallOffer> offersByKey = new HashMap<>();

  public AppWallPresenterImpl(ActionPathHelper actionPathHelper, GetAppWallOffersUseCase offersUseCase, GetAppWallStoreUrlUseCase storeUrlUseCase) {
    super(actionPathHelper);
    this.offersUseCase = offersUseCase;
    this.storeUrlUseCase = storeUrlUseCase;
  }

  @Override
  public final void loadOffers() {
    // The request runs on the io scheduler and both callbacks run on the Android main thread,
    // where the view may be touched.
    subscribeObservable(offersUseCase.getOffers2(getCurrentPath())
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
        , offers -> {
          for (AppWallOffer offer : offers) {
            // Duplicate ids keep the offer that comes last in the list.
            offersByKey.put(offer.getId(), offer);
          }

          view.showOffers(new ArrayList<>(offers));
        }
        , this::handleError);
  }

  @Override
  public final void showOffer(String offerToken) {
    // A token that loadOffers never stored yields null, which reaches the view unchanged.
    AppWallOffer offer = offersByKey.get(offerToken);
    view.showOffer(offer);
  }

  @Override
  public final void fetchStoreUrl(String offerToken) {

    view.hideProgress();

    // Get corresponding appwall offer by offer token pre-fetched
    AppWallOffer offer = offersByKey.get(offerToken);

    // offer may be null here when the token was never loaded; getStoreUrl receives it unchanged.
    // The fetched URL opens in the store (the view's showError opens it).
    subscribeObservable(storeUrlUseCase.getStoreUrl(offer, getCurrentPath())
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
        , url -> view.showError(url)
        , this::handleError);

  }

  @Override
  public final void showLoading() {
    view.hideProgress();
  }

  /**
   * Checks run in order and the first match wins; with a null view the error is dropped.
   */
  public final void handleError(Throwable throwable) {
    if (view != null) {
      if (throwable instanceof HttpException) {
        view.showErrorDialog(ERRORS.NETWORK_ERROR.getValue());
      } else if (throwable instanceof RxUnableToLogOut) {
        view.showErrorDialog(ERRORS.INVALID_LOGOUT_ATTEMP.getValue());
      } else if (throwable instanceof RxNoAppWallOfferAvailableError ||
          throwable instanceof RxAppWallRequestFailure) {
        // The retry returns kotlin.Unit.INSTANCE, as a Kotlin () -> Unit callback requires; a
        // second failure comes back here and offers the retry again.
        view.showActionDialog(ERRORS.NO_APP_WALL_OFFER.getValue(), "ok", () -> { loadOffers(); return kotlin.Unit.INSTANCE; });
      } else {
        view.showErrorDialog(ERRORS.UNKNOWN_GENERAL_ERROR.getValue());
      }
    }
  }

}
