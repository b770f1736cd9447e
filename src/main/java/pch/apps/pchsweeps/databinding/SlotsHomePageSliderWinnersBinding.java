/*
 * Binds the two title TextViews and two WinnersFlipViews of the slider's winners page, with a
 * BottomSliderContentView as the root. The attaching path inflates into the parent inline and
 * binds the parent, while the unattached path binds the inflated root. bind looks the four
 * children up in the order first title, first winners, second title, second winners, and throws a
 * NullPointerException naming the first one absent.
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

import pch.apps.libraries.slotcommons.component.WinnersFlipView;
import pch.apps.pchsweeps.ui.slot_machines.home_page.bottom_slider.BottomSliderContentView;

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

  @NonNull
  public static SlotsHomePageSliderWinnersBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root has no parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlotsHomePageSliderWinnersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is a merge: it inflates only into the parent it attaches to.
    if (attachToParent) {
      // Attaching inflation adds the layout's views to parent, and parent then becomes the root
      // passed to bind, so parent must be a BottomSliderContentView or the cast in bind throws.
      inflater.inflate(R.layout.slots_home_page_slider_winners, parent);
      return bind(parent);
    }
    View root = inflater.inflate(R.layout.slots_home_page_slider_winners, parent, false);
    return bind(root);
  }

  @NonNull
  public static SlotsHomePageSliderWinnersBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out with id set to the missing view's ID; if only second_winners is absent,
    // three lookups succeed and the message names second_winners.
    missingId: {
      id = R.id.first_title;
      TextView firstTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstTitle == null) {
        break missingId;
      }

      id = R.id.first_winners;
      WinnersFlipView firstWinners = ViewBindings.findChildViewById(rootView, id);
      if (firstWinners == null) {
        break missingId;
      }

      id = R.id.second_title;
      TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }

      id = R.id.second_winners;
      WinnersFlipView secondWinners = ViewBindings.findChildViewById(rootView, id);
      if (secondWinners == null) {
        break missingId;
      }

      return new SlotsHomePageSliderWinnersBinding((BottomSliderContentView) rootView, firstTitle, firstWinners, secondTitle, secondWinners);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
