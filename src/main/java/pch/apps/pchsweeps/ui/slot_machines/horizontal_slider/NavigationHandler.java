/*
 * Declares forward and back navigation actions for implementers.
 */
package pch.apps.pchsweeps.ui.slot_machines.horizontal_slider;

public interface NavigationHandler {

    void navigateForward();

    void goBack();
}
