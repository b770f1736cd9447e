/*
 * Opens the token-awarded drop-down only after both onDataLoaded and onAnimationFinished have run.
 * Whichever runs second turns animation off and calls the base show, which still waits for
 * onDataReady. The overridden show opens nothing: it sets the view animated and fetches the user's
 * first name for the token message.
 */
package pch.apps.pchsweeps.mvp.presenter.drop_down;

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService;
import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService;
import pch.apps.pchsweeps.mvp.view.drop_down.TokenAwardedView;
import pch.apps.pchsweeps.utils.ActionPathHelper;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TokenAwardedPresenterImpl extends DropDownPresenterImpl<TokenAwardedView> implements TokenAwardedPresenter {
  /**
   * Neither flag is reset, so once both are set each later signal calls super.show again, which is
   * a no-op while visible.
   */
  public boolean dataLoaded;
  public boolean animationDone;
  public final SessionService sessionService;

  public TokenAwardedPresenterImpl(ActionPathHelper actionPathHelper, SessionService sessionService, CalvaRaService calvaRaService) {
    super(actionPathHelper, calvaRaService);
    this.sessionService = sessionService;
  }

  @Override
  public final void show() {
    view.setAnimated(true);

    subscribeObservable(
        sessionService.getUserFirstName().toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()),
        firstName -> view.showTokenMessage(firstName),
        ex -> {
        }
    );
  }

  @Override
  public final void onDataLoaded() {
    dataLoaded = true;
    if (animationDone) {
      if (view != null) {
        view.setAnimated(false);
      }
      // super.show is DropDownPresenterImpl's version, not the override above.
      super.show();
    }
  }

  @Override
  public final void onAnimationFinished() {
    animationDone = true;
    if (dataLoaded) {
      if (view != null) {
        view.setAnimated(false);
      }
      super.show();
    }
  }
}
