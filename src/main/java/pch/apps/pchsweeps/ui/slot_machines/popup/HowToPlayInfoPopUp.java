/*
 * Fills the base info popup with the how-to-play layout inflated from resources, a green
 * checked-box icon, and a visible close button labelled with the close string in the small text
 * size, over the default background.
 */
package pch.apps.pchsweeps.ui.slot_machines.popup;

import android.content.Context;
import android.view.View;

import pch.apps.pchsweeps.R;

public class HowToPlayInfoPopUp extends BaseSlotMachineInfoPopup {

    @Override
    public final int getTitleResId() {
        return R.string.close;
    }

    @Override
    public final float getTextSize() {
        // Whole pixels are returned because the base class applies the size with COMPLEX_UNIT_PX.
        return getContext().getResources().getDimensionPixelSize(R.dimen.text_size_small);
    }

    @Override
    public final View createContentView() {
        // Inflated with no parent; the base class then gives it MATCH_PARENT params inside its
        // frame.
        return getLayoutInflater().inflate(R.layout.include_slot_machine_info_how_to_play, null);
    }

    @Override
    public final int getIconResId() {
        return R.drawable.ic_checkbox_checked_green;
    }

    @Override
    public final boolean shouldShowButton() {
        return true;
    }

    @Override
    public final void onContentAdded() {
        // nothing to do here
    }

    @Override
    public final boolean usesAlternateBackground() {
        return false;
    }

    /**
     * Default constructor.
     *
     * @param context {@link Context}.
     */
    public HowToPlayInfoPopUp(Context context) {
        super(context);
    }
}
