/*
 * A click listener for the level-up drop-down. Both codes collapse it by calling
 * onExpandedChanged(false) on its listener when one is set, and code 0 then asks the presenter to
 * open the level-up spin.
 */
package levelup;

import android.view.View;

import pch.apps.pchsweeps.ui.drop_down.DropDownModalListener;
import pch.apps.pchsweeps.ui.drop_down.level_up.UserLevelUpDropDownFragment;

public final class UserLevelUpClickListener implements View.OnClickListener {
    public final UserLevelUpDropDownFragment instance;
    // Selects which of the bundled click handlers this instance runs.
    public final int initialValue;

    public UserLevelUpClickListener(UserLevelUpDropDownFragment instance, int initialValue) {
        this.initialValue = initialValue;
        this.instance = instance;
    }

    public final void onClick(View view) {
        switch (this.initialValue) {
            case 0: {
                UserLevelUpDropDownFragment userLevelUpDropDownFragment = this.instance;
                int n = UserLevelUpDropDownFragment.DEFAULT_VALUE;
                DropDownModalListener dropDownModalListener = userLevelUpDropDownFragment.listener;
                // Without a listener the collapse is skipped, but openLevelUpSpin still runs, so
                // the spin opens even when nothing is told to collapse.
                if (dropDownModalListener != null) {
                    dropDownModalListener.onExpandedChanged(false);
                }
                userLevelUpDropDownFragment.presenter.openLevelUpSpin();
                return;
            }
            default: {
                UserLevelUpDropDownFragment userLevelUpDropDownFragment = this.instance;
                int n = UserLevelUpDropDownFragment.DEFAULT_VALUE;
                DropDownModalListener dropDownModalListener = userLevelUpDropDownFragment.listener;
                // Any code other than 0 only collapses, so without a listener the click does
                // nothing.
                if (dropDownModalListener == null) return;
                dropDownModalListener.onExpandedChanged(false);
                return;
            }
        }
    }
}
