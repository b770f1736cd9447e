/*
 * An action controller that, after the base beginAction, starts SlotMachinesActivity for a result
 * from the current activity with request code 813. Both entry points build the same intent. The
 * static helper logs the call through the imported Logger and skips starting the activity when the
 * intent is null.
 */
package pch.apps.pchsweeps.controllers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.safedk.android.utils.Logger;

import pch.apps.pchsweeps.controllers.base.ActionControllerImpl;
import pch.apps.pchsweeps.dagger.util.ActivityHandler;
import pch.apps.pchsweeps.mvp.model.app_load.Action;
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager;
import pch.apps.pchsweeps.mvp.presenter.base.Presenter;
import pch.apps.pchsweeps.ui.slot_machines.SlotMachinesActivity;
import pch.apps.pchsweeps.utils.AppPref;

public class SlotsController extends ActionControllerImpl {
    public SlotsController(ActivityHandler activityHandler, AppPref appPref) {
        super(activityHandler, appPref);
    }

    @Override
    public final void handleAction(Action action, Presenter presenter, AppLoadManager appLoadManager, Bundle bundle) {
        super.beginAction(action, appLoadManager, presenter);
        Intent intent = new Intent(this.activityHandler.getActivity(), SlotMachinesActivity.class);
        // Both entry points build this intent identically, flags and request code included, so a
        // change here belongs in beginAction too.
        intent.addFlags(6);
        safedk_Activity_startActivityForResult_206f42f0b65887e835d87ee52d14d221(this.activityHandler.getActivity(), intent, 813);
    }

    @Override
    public final void beginAction(Action action, AppLoadManager appLoadManager, Presenter presenter) {
        super.beginAction(action, appLoadManager, presenter);
        Intent intent = new Intent(this.activityHandler.getActivity(), SlotMachinesActivity.class);
        intent.addFlags(6);
        safedk_Activity_startActivityForResult_206f42f0b65887e835d87ee52d14d221(this.activityHandler.getActivity(), intent, 813);
    }

    /**
     * activity is used without a null check, so it must be non-null whenever intent is non-null. A
     * null intent returns before that point.
     */
    public static void safedk_Activity_startActivityForResult_206f42f0b65887e835d87ee52d14d221(Activity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
