/*
 * An action controller that runs the base beginAction from either entry point. It then sets the
 * presenter's navigation state from the action's loop-content-path flag and turns off the black
 * mask.
 */
package pch.apps.pchsweeps.controllers;

import android.os.Bundle;

import pch.apps.pchsweeps.controllers.base.ActionControllerImpl;
import pch.apps.pchsweeps.dagger.util.ActivityHandler;
import pch.apps.pchsweeps.eventbus.ViewTransitionEventBus;
import pch.apps.pchsweeps.mvp.model.app_load.Action;
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager;
import pch.apps.pchsweeps.mvp.presenter.base.Presenter;
import pch.apps.pchsweeps.utils.AppPref;

import timber.log.Timber;

public class ResetContentPathController extends ActionControllerImpl {
    public ResetContentPathController(ActivityHandler activityHandler, AppPref appPref) {
        super(activityHandler, appPref);
    }

    @Override
    public final void handleAction(Action action, Presenter presenter, AppLoadManager appLoadManager, Bundle bundle) {
        // The bundle is unused. super.beginAction is called directly so that the reset happens
        // only once.
        super.beginAction(action, appLoadManager, presenter);
        resetContentPath(action, presenter);
    }

    @Override
    public final void beginAction(Action action, AppLoadManager appLoadManager, Presenter presenter) {
        super.beginAction(action, appLoadManager, presenter);
        resetContentPath(action, presenter);
    }

    public final void resetContentPath(Action action, Presenter presenter) {
        Timber.d("ResetContentPathController loop: %s", Boolean.FALSE);
        // Navigation is enabled exactly when the action asks to loop the content path, so this
        // call can also turn navigation off.
        presenter.setNavigationEnabled(action.isLoopContentPath());
        ViewTransitionEventBus.getInstance().dispatchEvent(ViewTransitionEventBus.BlackMaskState.DISABLE, getClass().getName());
    }
}
