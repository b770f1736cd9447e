/*
 * A manual-scroll listener that collapses the level-up drop-down once the offset passes one half,
 * and reports the fragment's closing state back to the controller.
 */
package levelup;

import pch.apps.libraries.ui.drop_down.DropDownController;
import pch.apps.pchsweeps.ui.drop_down.DropDownModalListener;
import pch.apps.pchsweeps.ui.drop_down.level_up.UserLevelUpDropDownFragment;

public final class UserLevelUpScrollListener implements DropDownController.ManualScrollListener {
    public final UserLevelUpDropDownFragment instance;

    public UserLevelUpScrollListener(UserLevelUpDropDownFragment instance) {
        this.instance = instance;
    }

    @Override
    public final boolean onManualScroll(float offset) {
        UserLevelUpDropDownFragment userLevelUpDropDownFragment = this.instance;
        // Progress is stored and the listener notified only above 0.5 and while not already
        // closing; for example, 0.7 triggers this but 0.5 itself does not.
        if (offset > 0.5f) {
            boolean isClosing = userLevelUpDropDownFragment.isClosing;
            if (!isClosing) {
                userLevelUpDropDownFragment.progress = offset;
                DropDownModalListener dropDownModalListener = userLevelUpDropDownFragment.listener;
                if (dropDownModalListener != null) {
                    dropDownModalListener.onExpandedChanged(false);
                }
            }
        }
        boolean closing = userLevelUpDropDownFragment.isClosing;
        // XOR with true negates the flag, so the result is true while the fragment is not closing.
        return closing ^ true;
    }
}
