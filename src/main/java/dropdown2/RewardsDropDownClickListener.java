/*
 * A click listener for the rewards drop-down. Code 0 asks the presenter to fetch the redeem URL,
 * and every other code collapses the drop-down by passing onExpandedChanged(false) to its modal
 * listener.
 */
package dropdown2;

import android.view.View;

import pch.apps.pchsweeps.ui.drop_down.DropDownModalListener;
import pch.apps.pchsweeps.ui.drop_down.RewardsDropDownFragment;

public final class RewardsDropDownClickListener implements View.OnClickListener {
    public final RewardsDropDownFragment instance;
    // Selects which of the bundled click handlers this instance runs.
    public final int initialValue;

    public RewardsDropDownClickListener(RewardsDropDownFragment instance, int initialValue) {
        this.initialValue = initialValue;
        this.instance = instance;
    }

    public final void onClick(View view) {
        switch (this.initialValue) {
            case 0: {
                this.instance.presenter.fetchRedeemUrl();
                return;
            }
            default: {
                int flag = RewardsDropDownFragment.DEFAULT_FLAG;
                DropDownModalListener dropDownModalListener = this.instance.modalListener;
                // If no modal listener is set, the click does nothing at all.
                if (dropDownModalListener == null) return;
                dropDownModalListener.onExpandedChanged(false);
                return;
            }
        }
    }
}
