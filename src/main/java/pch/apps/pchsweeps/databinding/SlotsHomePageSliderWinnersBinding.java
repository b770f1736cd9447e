package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.slotcommons.component.WinnersFlipView;
import pch.apps.pchsweeps.ui.slot_machines.home_page.bottom_slider.BottomSliderContentView;

/**
 * Binds the winners page of the bottom slider, which has two title and flip list pairs. The first
 * title goes with firstWinners and the second with secondWinners.
 */
public final class SlotsHomePageSliderWinnersBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView firstTitle;

    @NonNull
    public final WinnersFlipView firstWinners;

    @NonNull
    public final TextView secondTitle;

    @NonNull
    public final WinnersFlipView secondWinners;

    /**
     * Parameter order matters, since the four views alternate title and winners; swapping two of
     * the same type still compiles but binds the wrong view.
     */
    public SlotsHomePageSliderWinnersBinding(@NonNull BottomSliderContentView rootView,
            @NonNull TextView firstTitle, @NonNull WinnersFlipView firstWinners,
            @NonNull TextView secondTitle, @NonNull WinnersFlipView secondWinners) {
        this.rootView = rootView;
        this.firstTitle = firstTitle;
        this.firstWinners = firstWinners;
        this.secondTitle = secondTitle;
        this.secondWinners = secondWinners;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
