package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.slotcommons.home.DailyEventsView;
import pch.apps.libraries.slotcommons.home.TournamentProgressView;
import pch.apps.libraries.slotcommons.home.TournamentTimerView;
import pch.apps.libraries.slotcommons.home.hero.HeroView;
import pch.apps.libraries.ui.widgets.animations.AnimatedButton;

/**
 * Holds the slot home page's button, daily events, hero, tournament progress and tournament timer
 * views under a LinearLayout root.
 */
public final class FormSlotHomePageBinding implements ViewBinding {
    @NonNull
    public final AnimatedButton actionButton;
    @NonNull
    public final DailyEventsView dailyEventsView;
    @NonNull
    public final HeroView heroView;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TournamentProgressView tournamentProgressView;
    @NonNull
    public final TournamentTimerView tournamentTimerView;

    /**
     * Each child has its own type, so a misordered call fails to compile; only rootLayout is
     * returned by getRoot.
     */
    public FormSlotHomePageBinding(@NonNull final LinearLayout rootLayout, @NonNull final AnimatedButton actionButton, @NonNull final DailyEventsView dailyEventsView, @NonNull final HeroView heroView, @NonNull final TournamentProgressView tournamentProgressView, @NonNull final TournamentTimerView tournamentTimerView) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.dailyEventsView = dailyEventsView;
        this.heroView = heroView;
        this.tournamentProgressView = tournamentProgressView;
        this.tournamentTimerView = tournamentTimerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
