/*
 * Starts an action: stores the load manager, has any given presenter execute it, logs it and
 * enables the black mask through the view-transition bus; handleAction is a no-op here.
 */
package pch.apps.pchsweeps.controllers.base;

import android.os.Bundle;

import androidx.annotation.CallSuper;

import pch.apps.pchsweeps.dagger.util.ActivityHandler;
import pch.apps.pchsweeps.eventbus.ViewTransitionEventBus;
import pch.apps.pchsweeps.mvp.model.app_load.Action;
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager;
import pch.apps.pchsweeps.mvp.presenter.base.Presenter;
import pch.apps.pchsweeps.utils.AppPref;

import timber.log.Timber;

public class ActionControllerImpl implements ActionController {

    public final ActivityHandler activityHandler;
    public final AppPref appPref;
    /**
     * Replaced on each beginAction call, so it holds the latest manager passed in.
     */
    public AppLoadManager appLoadManager;

    public ActionControllerImpl(ActivityHandler activityHandler, AppPref appPref) {
        this.activityHandler = activityHandler;
        this.appPref = appPref;
    }

    /**
     * Overrides must call this so the manager is stored and the mask event sent.
     */
    @Override
    @CallSuper
    public void beginAction(final Action action, final AppLoadManager appLoadManager, final Presenter presenter) {
        this.appLoadManager = appLoadManager;
        if (presenter != null) {
            presenter.executeAction(action);
        }
        // A null action fails here even when the presenter is null.
        Timber.tag("EVENT_BUS").d("action %s", action.get_actionName());
        // The sender is the runtime class name, so each subclass reports itself.
        ViewTransitionEventBus.getInstance().dispatchEvent(ViewTransitionEventBus.BlackMaskState.ENABLE, this.getClass().getName());
    }

    @Override
    public void handleAction(final Action action, final Presenter presenter, final AppLoadManager appLoadManager, final Bundle bundle) {
    }
}
