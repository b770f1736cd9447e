/*
 * Binds a DoubleScoreBoxView, two total TextViews and a TokenEarnerLayout found under a
 * BottomSliderContentView root for the slider's tournament totals page. The three inflate
 * overloads all funnel into bind: inflating into a parent binds the parent itself, while inflating
 * unattached binds the view the inflater returns. bind checks the four IDs in a fixed order and
 * fails on the first one that is absent.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.slotcommons.component.DoubleScoreBoxView;
import pch.apps.libraries.slotcommons.component.token_earner.TokenEarnerLayout;
import pch.apps.pchsweeps.ui.slot_machines.home_page.bottom_slider.BottomSliderContentView;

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

  @NonNull
  public static SlotsHomePageSliderTournamentTotalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false, so the result is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlotsHomePageSliderTournamentTotalsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout is a merge: its views go straight into parent, which the binding then holds.
    inflater.inflate(R.layout.slots_home_page_slider_tournament_totals, parent);
    // Binding the parent means the lookups cover all of parent's children, not only the views just
    // inflated.
    return bind(parent);
  }

  @NonNull
  public static SlotsHomePageSliderTournamentTotalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is a merge: it inflates only into the parent it attaches to.
    if (attachToParent) {
      return inflate(inflater, parent);
    }
    // Here the parent only lends layout parameters; the returned root is bound on its own and
    // parent is left unchanged.
    View root = inflater.inflate(R.layout.slots_home_page_slider_tournament_totals, parent, false);
    return bind(root);
  }

  @NonNull
  public static SlotsHomePageSliderTournamentTotalsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the error path below can report which view was
    // missing; with score_box and first_total present but second_total absent, the exception names
    // second_total and tokenEarner is never searched.
    missingId: {
      id = R.id.score_box;
      DoubleScoreBoxView scoreBox = ViewBindings.findChildViewById(rootView, id);
      if (scoreBox == null) {
        break missingId;
      }

      id = R.id.first_total;
      TextView firstTotal = ViewBindings.findChildViewById(rootView, id);
      if (firstTotal == null) {
        break missingId;
      }

      id = R.id.second_total;
      TextView secondTotal = ViewBindings.findChildViewById(rootView, id);
      if (secondTotal == null) {
        break missingId;
      }

      id = R.id.tokenEarner;
      TokenEarnerLayout tokenEarner = ViewBindings.findChildViewById(rootView, id);
      if (tokenEarner == null) {
        break missingId;
      }

      // All four lookups must succeed before the root is cast, so a missing child is reported
      // ahead of a wrong root type.
      return new SlotsHomePageSliderTournamentTotalsBinding((BottomSliderContentView) rootView, scoreBox, firstTotal, secondTotal, tokenEarner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
