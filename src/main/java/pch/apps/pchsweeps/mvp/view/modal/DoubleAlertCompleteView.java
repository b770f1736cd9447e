/*
 * Alert view contract that shows an alert count with a description.
 */
package pch.apps.pchsweeps.mvp.view.modal;

import pch.apps.pchsweeps.mvp.view.View;

public interface DoubleAlertCompleteView extends View {
    void showAlert(Integer alertCount, String description);

}
