/*
 * Callbacks for the left view opening and closing, plus a back action.
 */
package pch.apps.pchsweeps.ui.slot_machines.horizontal_slider;

public interface HSLeftViewInterface {

    void onLeftViewOpened();

    void onLeftViewClosed();

    void goBack();

}
