/*
 * A Kotlin Function0 that tells the presenter's view to show its empty state and returns Unit; if
 * the view is null, nothing is shown.
 */
package app.presenter.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import pch.apps.pchsweeps.mvp.presenter.AppWallPresenterImpl;
import pch.apps.pchsweeps.mvp.view.AppWallView;
import pch.apps.pchsweeps.mvp.view.View;

public final class AppWallRefreshAction implements Function0 {
    public final AppWallPresenterImpl instance;

    public AppWallRefreshAction(AppWallPresenterImpl instance) {
        this.instance = instance;
    }

    @Override
    public final Object invoke() {
        View view = this.instance.view;
        if (view != null) {
            ((AppWallView) view).showEmptyState();
        }
        return Unit.INSTANCE;
    }
}
