/*
 * Binds the eleven child views of the view_grand_prize_content layout to typed fields: a TextView,
 * a LinearLayout container, and custom widgets such as the value, header, hero view, curtain and
 * winners views. Callers either inflate the layout into a parent and get that parent bound, or
 * bind an existing tree. bind looks up the ids one after another in a fixed order and builds the
 * binding only when all eleven are found; the first one missing ends the process with an exception
 * naming it.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.animations.widgets.grand_prize.ClockBoxWrapper;
import pch.apps.pchsweeps.ui.animations.widgets.grand_prize.EntriesBoxWrapper;
import pch.apps.pchsweeps.ui.animations.widgets.grand_prize.CalvaRaPastWinners;
import pch.apps.pchsweeps.ui.animations.widgets.grand_prize.Header;
import pch.apps.pchsweeps.ui.animations.widgets.grand_prize.HeroView;
import pch.apps.pchsweeps.ui.animations.widgets.grand_prize.Value;
import pch.apps.pchsweeps.ui.animations.widgets.grand_prize.WinnersInfoBox;
import pch.apps.pchsweeps.ui.animations.widgets.grand_prize.WinnersTitle;
import pch.apps.pchsweeps.ui.animations.widgets.grand_prize.reveal_animation.FakeCurtain;

public final class ViewCalvaRaContentBinding implements ViewBinding {
  /**
   * The parent given to inflate, or the view given to bind; because the layout's views are added
   * into it, this root can also hold views that were there before inflation.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Value value;

  @NonNull
  public final ClockBoxWrapper clockBoxWrapper;

  @NonNull
  public final Header header;

  @NonNull
  public final EntriesBoxWrapper entriesBoxWrapper;

  @NonNull
  public final FakeCurtain fakeCurtain;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final HeroView heroView;

  @NonNull
  public final CalvaRaPastWinners pastWinners;

  @NonNull
  public final WinnersInfoBox winnersInfoBox;

  @NonNull
  public final WinnersTitle winnersTitle;

  /**
   * Stores the references as given; nothing here checks them for null, so a caller that skips bind
   * must supply every view itself.
   */
  public ViewCalvaRaContentBinding(@NonNull View rootView, @NonNull TextView textView,
      @NonNull Value value, @NonNull ClockBoxWrapper clockBoxWrapper, @NonNull Header header,
      @NonNull EntriesBoxWrapper entriesBoxWrapper, @NonNull FakeCurtain fakeCurtain,
      @NonNull LinearLayout container, @NonNull HeroView heroView,
      @NonNull CalvaRaPastWinners pastWinners, @NonNull WinnersInfoBox winnersInfoBox,
      @NonNull WinnersTitle winnersTitle) {
    this.rootView = rootView;
    this.textView = textView;
    this.value = value;
    this.clockBoxWrapper = clockBoxWrapper;
    this.header = header;
    this.entriesBoxWrapper = entriesBoxWrapper;
    this.fakeCurtain = fakeCurtain;
    this.container = container;
    this.heroView = heroView;
    this.pastWinners = pastWinners;
    this.winnersInfoBox = winnersInfoBox;
    this.winnersTitle = winnersTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalvaRaContentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The NonNull annotation is only checked by tools, so this explicit test makes a null parent
    // fail at once with the word parent as its message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate call attaches, so the layout's views become children of
    // parent; the return value is parent again and is not needed.
    inflater.inflate(R.layout.view_grand_prize_content, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCalvaRaContentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error code
    // below, with id still set to the id that failed.
    missingId: {
      id = R.id.text_view;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing matches; if an id appears more than once, the first match found wins.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.value;
      Value value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.clock_box_wrapper;
      ClockBoxWrapper clockBoxWrapper = ViewBindings.findChildViewById(rootView, id);
      if (clockBoxWrapper == null) {
        break missingId;
      }

      id = R.id.header;
      Header header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.entries_box_wrapper;
      EntriesBoxWrapper entriesBoxWrapper = ViewBindings.findChildViewById(rootView, id);
      if (entriesBoxWrapper == null) {
        break missingId;
      }

      id = R.id.fake_curtain;
      FakeCurtain fakeCurtain = ViewBindings.findChildViewById(rootView, id);
      if (fakeCurtain == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.hero_view;
      HeroView heroView = ViewBindings.findChildViewById(rootView, id);
      if (heroView == null) {
        break missingId;
      }

      id = R.id.past_winners;
      CalvaRaPastWinners pastWinners = ViewBindings.findChildViewById(rootView, id);
      if (pastWinners == null) {
        break missingId;
      }

      id = R.id.winners_info_box;
      WinnersInfoBox winnersInfoBox = ViewBindings.findChildViewById(rootView, id);
      if (winnersInfoBox == null) {
        break missingId;
      }

      id = R.id.winnersTitle;
      WinnersTitle winnersTitle = ViewBindings.findChildViewById(rootView, id);
      if (winnersTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view, so no field of the new binding is
      // null.
      return new ViewCalvaRaContentBinding(rootView, textView, value, clockBoxWrapper, header, entriesBoxWrapper, fakeCurtain, container, heroView, pastWinners, winnersInfoBox, winnersTitle);
    }
    // getResourceName turns the stored int into the resource's full name, for example one ending
    // in id/winnersTitle when only the last lookup failed, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
