/*
 * An action controller that runs the base beginAction from either entry point and then asks the
 * dashboard to check grand prize notifications. showCalvaRaNotifications logs and turns the black
 * mask off. It then dispatches a CHECK_GRAND_PRIZE_NOTIFICATIONS event with a null payload on the
 * dashboard bus.
 */
package pch.apps.pchsweeps.controllers;

import android.os.Bundle;

import pch.apps.pchsweeps.controllers.base.ActionControllerImpl;
import pch.apps.pchsweeps.dagger.util.ActivityHandler;
import pch.apps.pchsweeps.eventbus.ViewTransitionEventBus;
import pch.apps.pchsweeps.eventbus.dashboard.DashboardEvent;
import pch.apps.pchsweeps.eventbus.dashboard.DashboardEventBus;
import pch.apps.pchsweeps.mvp.model.app_load.Action;
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager;
import pch.apps.pchsweeps.mvp.presenter.base.Presenter;
import pch.apps.pchsweeps.utils.AppPref;

import timber.log.Timber;

public class CalvaRaNotificationsController extends ActionControllerImpl {
    public CalvaRaNotificationsController(ActivityHandler activityHandler, AppPref appPref) {
        super(activityHandler, appPref);
    }

    @Override
    public final void handleAction(Action action, Presenter presenter, AppLoadManager appLoadManager, Bundle bundle) {
        // This calls super.beginAction rather than this class's beginAction so that the show step
        // runs only once. The bundle is not read.
        super.beginAction(action, appLoadManager, presenter);
        showCalvaRaNotifications();
    }

    @Override
    public final void beginAction(Action action, AppLoadManager appLoadManager, Presenter presenter) {
        super.beginAction(action, appLoadManager, presenter);
        showCalvaRaNotifications();
    }

    public final void showCalvaRaNotifications() {
        Timber.tag("QUEUE_MANAGER").d("executing CalvaRaNotificationsController!");
        // The mask is disabled before the dashboard event is sent, so any handler of that event
        // runs with the mask already off.
        ViewTransitionEventBus.getInstance().dispatchEvent(ViewTransitionEventBus.BlackMaskState.DISABLE, getClass().getName());
        DashboardEventBus.getInstance().dispatchEvent(new DashboardEvent(DashboardEvent.Type.CHECK_GRAND_PRIZE_NOTIFICATIONS, null), "CalvaRaNotificationsController");
    }
}
