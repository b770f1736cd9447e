/*
 * A click listener for a drop-down fragment whose constructor int picks the action. Code 0
 * collapses the drop-down through its modal listener, and any other code asks the presenter to
 * open the redeem page.
 */
package dropdown2;

import android.view.View;

import pch.apps.pchsweeps.ui.drop_down.DropDownModalListener;
import pch.apps.pchsweeps.ui.drop_down.PrineZoDropDownFragment;

public final class PrineZoDropDownClickListener implements View.OnClickListener {
    public final PrineZoDropDownFragment instance;
    // Selects which of the bundled click handlers this instance runs.
    public final int initialValue;

    public PrineZoDropDownClickListener(PrineZoDropDownFragment instance, int initialValue) {
        this.initialValue = initialValue;
        this.instance = instance;
    }

    public final void onClick(View view) {
        switch (this.initialValue) {
            case 0: {
                PrineZoDropDownFragment prineZoDropDownFragment = this.instance;
                int n = PrineZoDropDownFragment.NO_FLAGS;
                DropDownModalListener dropDownModalListener = prineZoDropDownFragment.modalListener;
                // If no modal listener is set, the click does nothing.
                if (dropDownModalListener == null) return;
                dropDownModalListener.onExpandedChanged(false);
                return;
            }
            // Case 1 has no body, so it falls through to the openRedeemPage call after the switch,
            // as any unmatched code does.
            case 1: 
        }
        this.instance.presenter.openRedeemPage();
    }
}
