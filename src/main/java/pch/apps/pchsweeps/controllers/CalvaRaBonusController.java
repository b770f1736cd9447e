/*
 * An action controller that runs the base beginAction and then opens the grand prize bonus modal,
 * whichever entry point is used. showCalvaRaBonus logs under the QUEUE_MANAGER tag and disables
 * the black mask. It then hides the controller activity's progress when there is one, and
 * dispatches an OPEN_GRAND_PRIZE_BONUS_MODAL dashboard event with no payload.
 */
package pch.apps.pchsweeps.controllers;

import android.os.Bundle;

import pch.apps.pchsweeps.controllers.base.ActionControllerImpl;
import pch.apps.pchsweeps.dagger.util.ActivityHandler;
import pch.apps.pchsweeps.dagger.util.ControllerActivity;
import pch.apps.pchsweeps.eventbus.ViewTransitionEventBus;
import pch.apps.pchsweeps.eventbus.dashboard.DashboardEvent;
import pch.apps.pchsweeps.eventbus.dashboard.DashboardEventBus;
import pch.apps.pchsweeps.mvp.model.app_load.Action;
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager;
import pch.apps.pchsweeps.mvp.presenter.base.Presenter;
import pch.apps.pchsweeps.utils.AppPref;

import timber.log.Timber;

public class CalvaRaBonusController extends ActionControllerImpl {
    public CalvaRaBonusController(ActivityHandler activityHandler, AppPref appPref) {
        super(activityHandler, appPref);
    }

    @Override
    public final void handleAction(Action action, Presenter presenter, AppLoadManager appLoadManager, Bundle bundle) {
        // The bundle is ignored. super.beginAction is called directly so that this class's own
        // beginAction override does not run and show the modal a second time.
        super.beginAction(action, appLoadManager, presenter);
        showCalvaRaBonus();
    }

    @Override
    public final void beginAction(Action action, AppLoadManager appLoadManager, Presenter presenter) {
        super.beginAction(action, appLoadManager, presenter);
        showCalvaRaBonus();
    }

    public final void showCalvaRaBonus() {
        Timber.tag("QUEUE_MANAGER").d("executing CalvaRaBonusController!");
        ViewTransitionEventBus.getInstance().dispatchEvent(ViewTransitionEventBus.BlackMaskState.DISABLE, getClass().getName());
        // The path's loader leaves as the modal comes, as on the promo bonus's way to it (onResumeCheck).
        ControllerActivity activity = activityHandler.asControllerActivity();
        // asControllerActivity may return null; the progress step is then skipped and the event is
        // still dispatched.
        if (activity != null) activity.hideProgress();
        DashboardEventBus.getInstance().dispatchEvent(new DashboardEvent(DashboardEvent.Type.OPEN_GRAND_PRIZE_BONUS_MODAL, null), "CalvaRaBonusController");
    }
}
