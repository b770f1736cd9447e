/*
 * Carries the AppWallFragment into ExpectationsDialog so that ExpectationsClickListener can reach
 * its presenter.
 */
package pch.apps.pchsweeps.ui.appwall;

class ExpectationsEventListener implements ExpectationsDialog.EventListener {

    public final AppWallFragment fragment;

    public ExpectationsEventListener(AppWallFragment fragment) {
        this.fragment = fragment;
    }
}
