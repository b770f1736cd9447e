/*
 * Contract for controllers that start an action and later handle it, each step receiving the
 * action, a presenter and the app-load manager.
 */
package pch.apps.pchsweeps.controllers.base;

import android.os.Bundle;

import pch.apps.pchsweeps.mvp.model.app_load.Action;
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager;
import pch.apps.pchsweeps.mvp.presenter.base.Presenter;

public interface ActionController {

    public void beginAction(final Action action, final AppLoadManager appLoadManager,
                            final Presenter presenter);

    /**
     * Presenter comes before the manager here, the reverse of beginAction's order.
     */
    public void handleAction(final Action action, final Presenter presenter,
                             final AppLoadManager appLoadManager, final Bundle bundle);

}
