package pch.apps.pchsweeps.mvp.presenter.drop_down;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService;
import pch.apps.pchsweeps.mvp.presenter.base.RX1PresenterImpl;
import pch.apps.pchsweeps.mvp.view.drop_down.DropDownView;
import pch.apps.pchsweeps.utils.ActionPathHelper;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Tracks three flags: dataReady, visible, and showPending, which remembers a show request made
 * before data arrived.
 */
public class DropDownPresenterImpl<T extends DropDownView> extends RX1PresenterImpl<T> implements DropDownPresenter<T> {
  public boolean dataReady = false;

  public boolean visible = false;

  public boolean showPending = false;

  public final CalvaRaService calvaRaService;

  public DropDownPresenterImpl(ActionPathHelper actionPathHelper, CalvaRaService calvaRaService) {
    super(actionPathHelper);
    this.calvaRaService = calvaRaService;
  }

  @Override
  public final void init() {
    // Loading errors are ignored, so without data a pending show never happens. The drop-down takes the grand
    // prize bar's part (its entries animation) when the grand prize is enabled, and goes without it otherwise.
    subscribeSingle(RxJavaInterop.toV1Single(calvaRaService.loadPrizeHistory())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()),
        calvaRaEnabled -> {
          view.setCloseable(calvaRaEnabled);
          onDataReady();
        },
        ex -> {
        });
  }

  @Override
  public final void onDataReady() {
    dataReady = true;
    // Completes a show request that came in before the data was loaded.
    if (showPending) {
      show();
    }
  }

  @Override
  public void show() {
    // A repeat call while visible does nothing; before data it only records the request.
    if (!visible) {
      if (dataReady) {
        showPending = false;
        visible = true;
        // The view's onClosed plays its out animator, which scrolls the drop-down into view and
        // reports it opened.
        this.view.onClosed();
      } else {
        showPending = true;
      }
    }
  }

  @Override
  public final void hide() {
    // Hiding is a no-op when not visible; the view's onOpened plays its in animator, which scrolls
    // the drop-down out of view and reports it closed.
    if (visible) {
      visible = false;
      this.view.onOpened();
    }
  }
}
