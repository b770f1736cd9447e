/*
 * An action controller that shows the main activity's confirm dialog for the presenter's current
 * path. handleAction reads AUTOMATIC_CLOSE and NOTIFY_REQUIRED from its bundle, while beginAction
 * passes false for both. Either way the base beginAction runs first, and showVipDropDown then
 * logs, disables the black mask, and calls showConfirmDialog only on a MainActivityI.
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

public class VipDropDownController extends ActionControllerImpl {
    public VipDropDownController(ActivityHandler activityHandler, AppPref appPref) {
        super(activityHandler, appPref);
    }

    @Override
    public final void handleAction(Action action, Presenter presenter, AppLoadManager appLoadManager, Bundle bundle) {
        super.beginAction(action, appLoadManager, presenter);
        // The bundle must be non-null here. A missing key reads as false, which matches the
        // beginAction defaults.
        boolean automaticClose = bundle.getBoolean("AUTOMATIC_CLOSE");
        boolean notifyRequired = bundle.getBoolean("NOTIFY_REQUIRED");
        showVipDropDown(presenter.getCurrentPath(), automaticClose, notifyRequired);
    }

    @Override
    public final void beginAction(Action action, AppLoadManager appLoadManager, Presenter presenter) {
        super.beginAction(action, appLoadManager, presenter);
        showVipDropDown(presenter.getCurrentPath(), false, false);
    }

    public final void showVipDropDown(String path, boolean automaticClose, boolean notifyRequired) {
        Timber.tag("QUEUE_MANAGER").d("executing VipDropDownController!");
        ViewTransitionEventBus.getInstance().dispatchEvent(ViewTransitionEventBus.BlackMaskState.DISABLE, getClass().getName());
        Activity appCompatActivity = this.activityHandler.getActivity();
        // A null or non-MainActivityI activity skips the dialog after the mask is already off.
        if (appCompatActivity != null && (appCompatActivity instanceof MainActivityI)) {
            ((MainActivityI) appCompatActivity).showConfirmDialog(path, automaticClose, notifyRequired);
        }
    }
}
