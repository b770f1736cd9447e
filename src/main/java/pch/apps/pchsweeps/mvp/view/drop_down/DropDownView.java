/*
 * Base drop-down view contract: loading state, open and close callbacks, and whether the drop-down
 * can be closed.
 */
package pch.apps.pchsweeps.mvp.view.drop_down;

import pch.apps.pchsweeps.mvp.view.View;

public interface DropDownView extends View {
    void showLoading();

    void onOpened();

    void onClosed();

    void setCloseable(boolean mIsCloseable);
}
