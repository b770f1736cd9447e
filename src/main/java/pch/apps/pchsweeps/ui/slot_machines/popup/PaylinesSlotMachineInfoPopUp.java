/*
 * Fills the base info popup with a paylines image built in code, the paylines info icon, and a
 * visible button titled with the paylines info string in the medium text size. It uses the
 * alternate grey backdrop with the text-box drawable.
 */
package pch.apps.pchsweeps.ui.slot_machines.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import pch.apps.pchsweeps.R;

public class PaylinesSlotMachineInfoPopUp extends BaseSlotMachineInfoPopup {

    @Override
    public final int getTitleResId() {
        return R.string.paylines_info_title;
    }

    @Override
    public final float getTextSize() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.text_size_medium);
    }

    @Override
    public final View createContentView() {
        // build the simple content in java
        ImageView ivPaylines = new ImageView(getContext());
        ivPaylines.setImageResource(R.drawable.ic_paylines);
        // CENTER_INSIDE with adjusted bounds keeps the whole image in proportion inside the
        // MATCH_PARENT frame the base class assigns, and never scales it up.
        ivPaylines.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ivPaylines.setAdjustViewBounds(true);
        return ivPaylines;
    }

    @Override
    public final int getIconResId() {
        return R.drawable.ic_paylines_info;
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
        return true;
    }

    /**
     * Default constructor.
     *
     * @param context {@link Context}.
     */
    public PaylinesSlotMachineInfoPopUp(Context context) {
        super(context);
    }
}
