/*
 * A click listener for the user-level drop-down whose constructor int selects one of two actions.
 * Both first collapse the drop-down through its modal listener. Code 0 stops there, while any
 * other code then asks the presenter to open the learn-more content.
 */
package dropdown2;

import android.view.View;

import pch.apps.pchsweeps.ui.drop_down.DropDownModalListener;
import pch.apps.pchsweeps.ui.drop_down.UserLevelDropDownFragment;

public final class UserLevelDropDownClickListener implements View.OnClickListener {
    public final UserLevelDropDownFragment instance;
    // Selects which of the bundled click handlers this instance runs.
    public final int initialValue;

    public UserLevelDropDownClickListener(UserLevelDropDownFragment instance, int initialValue) {
        this.initialValue = initialValue;
        this.instance = instance;
    }

    public final void onClick(View view) {
        switch (this.initialValue) {
            case 0: {
                UserLevelDropDownFragment userLevelDropDownFragment = this.instance;
                int n = UserLevelDropDownFragment.NO_FLAGS;
                DropDownModalListener dropDownModalListener = userLevelDropDownFragment.modalListener;
                // Code 0 has nothing else to do, so a missing listener simply ends the click.
                if (dropDownModalListener == null) return;
                dropDownModalListener.onExpandedChanged(false);
                return;
            }
            default: {
                UserLevelDropDownFragment userLevelDropDownFragment = this.instance;
                int n = UserLevelDropDownFragment.NO_FLAGS;
                DropDownModalListener dropDownModalListener = userLevelDropDownFragment.modalListener;
                // Here the null check guards only the collapse, so openLearnMore runs whether or
                // not a modal listener is set.
                if (dropDownModalListener != null) {
                    dropDownModalListener.onExpandedChanged(false);
                }
                userLevelDropDownFragment.presenter.openLearnMore();
                return;
            }
        }
    }
}
