/*
 * An action controller that opens the main activity's generic dialog after the base beginAction
 * runs. handleAction forwards its bundle to the dialog, while beginAction passes null.
 * showUserLevelUpDropDown logs, disables the black mask, and calls openGenericDialog only when the
 * current activity implements MainActivityI.
 */
package pch.apps.pchsweeps.controllers;

import android.app.Activity;
import android.os.Bundle;

import pch.apps.pchsweeps.controllers.base.ActionControllerImpl;
import pch.apps.pchsweeps.dagger.util.ActivityHandler;
import pch.apps.pchsweeps.eventbus.ViewTransitionEventBus;
import pch.apps.pchsweeps.mvp.model.app_load.Action;
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager;
import pch.apps.pchsweeps.mvp.presenter.base.Presenter;
import pch.apps.pchsweeps.ui.MainActivityI;
import pch.apps.pchsweeps.utils.AppPref;

import timber.log.Timber;

public class RewardsUserLevelUpDropDownController extends ActionControllerImpl {
    public RewardsUserLevelUpDropDownController(ActivityHandler activityHandler, AppPref appPref) {
        super(activityHandler, appPref);
    }

    @Override
    public final void handleAction(Action action, Presenter presenter, AppLoadManager appLoadManager, Bundle bundle) {
        super.beginAction(action, appLoadManager, presenter);
        showUserLevelUpDropDown(bundle);
    }

    @Override
    public final void beginAction(Action action, AppLoadManager appLoadManager, Presenter presenter) {
        super.beginAction(action, appLoadManager, presenter);
        // No bundle is available on this path, so the dialog is opened with null.
        showUserLevelUpDropDown(null);
    }

    public final void showUserLevelUpDropDown(Bundle bundle) {
        Timber.tag("QUEUE_MANAGER").d("executing RewardsUserLevelUpDropDownController!");
        ViewTransitionEventBus.getInstance().dispatchEvent(ViewTransitionEventBus.BlackMaskState.DISABLE, getClass().getName());
        Activity appCompatActivity = this.activityHandler.getActivity();
        // A null activity, or one that is not a MainActivityI, turns the call into a no-op, but
        // only after the mask has already been disabled.
        if (appCompatActivity != null && (appCompatActivity instanceof MainActivityI)) {
            ((MainActivityI) appCompatActivity).openGenericDialog(bundle);
        }
    }
}
