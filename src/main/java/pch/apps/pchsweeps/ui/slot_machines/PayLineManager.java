/*
 * Declares a single void, no-argument method for pay-line animation.
 */
package pch.apps.pchsweeps.ui.slot_machines;

public interface PayLineManager {

    void getPayLinesAnimation();

}
