/*
 * Declares a single no-argument callback that starts a cascade animation.
 */
package pch.apps.pchsweeps.ui.slot_machines;

public interface CascadeAnimatorManager {

    void startCascade();

}
