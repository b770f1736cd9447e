package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.slotcommons.component.DoubleScoreBoxView;
import pch.apps.libraries.slotcommons.component.token_earner.TokenEarnerLayout;
import pch.apps.pchsweeps.ui.slot_machines.home_page.bottom_slider.BottomSliderContentView;

/**
 * Binds the tournament totals page of the bottom slider: a double score box, two total texts and a
 * token earner.
 */
public final class SlotsHomePageSliderTournamentTotalsBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final DoubleScoreBoxView scoreBox;

    @NonNull
    public final TextView firstTotal;

    @NonNull
    public final TextView secondTotal;

    @NonNull
    public final TokenEarnerLayout tokenEarner;

    /**
     * As with the other slider pages, the root parameter is a BottomSliderContentView but is kept
     * as a plain View; callers needing the slider type must cast.
     */
    public SlotsHomePageSliderTournamentTotalsBinding(@NonNull BottomSliderContentView rootView,
            @NonNull DoubleScoreBoxView scoreBox, @NonNull TextView firstTotal,
            @NonNull TextView secondTotal, @NonNull TokenEarnerLayout tokenEarner) {
        this.rootView = rootView;
        this.scoreBox = scoreBox;
        this.firstTotal = firstTotal;
        this.secondTotal = secondTotal;
        this.tokenEarner = tokenEarner;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
