/*
 * Routes the two ExpectationsDialog buttons to the AppWallFragment presenter, which it reaches
 * through the dialog's listener.
 */
package pch.apps.pchsweeps.ui.appwall;

import android.view.View;

public final class ExpectationsClickListener implements View.OnClickListener {

    // 0 for the close button, anything else for the continue button
    public final int action;
    public final ExpectationsDialog dialog;

    public ExpectationsClickListener(ExpectationsDialog dialog, int id) {
        this.action = id;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ((ExpectationsEventListener) dialog.listener).fragment.presenter.showLoading();
                break;
            default:
                ((ExpectationsEventListener) dialog.listener).fragment.presenter.fetchStoreUrl(dialog.offerId);
        }
    }
}
