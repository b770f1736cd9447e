/*
 * Holds typed references to the nine child views of a swipe box item, including score, starry,
 * radiation, popup and token earner views. inflate adds the layout's views straight into the given
 * parent and binds that parent, so the parent becomes rootView. bind looks up the nine ids in a
 * fixed order and throws on the first one missing. Several field names differ from the layout ids
 * they come from, so a maintainer tracing a field back to the layout needs the mapping noted in
 * bind.
 */
package pch.apps.libraries.slotcommons.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.libraries.slotcommons.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.slotcommons.component.StarryView;
import pch.apps.libraries.slotcommons.component.token_earner.PopUpMessage;
import pch.apps.libraries.slotcommons.component.token_earner.TokenEarnerLayout;
import pch.apps.libraries.ui.common.RadiationView;

public final class SlotsComponentSwipeBoxItemBinding implements ViewBinding {
    @NonNull
    public final TextView tvTokenNote;
    @NonNull
    public final RelativeLayout tokenEarnerContainer;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;
    @NonNull
    public final StarryView leftStarryView;
    @NonNull
    public final PopUpMessage popUpMessage;
    @NonNull
    public final RadiationView radiationView;
    @NonNull
    public final StarryView rightStarryView;
    @NonNull
    public final View rootView;
    @NonNull
    public final TokenEarnerLayout tokenEarner;

    /**
     * The argument order differs from the field declaration order. The label TextView comes fourth
     * and the tvTokenNote last, and the two StarryViews come left then right. Same-type arguments can
     * be swapped without a compile error.
     */
    public SlotsComponentSwipeBoxItemBinding(@NonNull View view, @NonNull ImageView imageView, @NonNull PopUpMessage popUpMessage, @NonNull RadiationView radiationView, @NonNull TextView textView, @NonNull StarryView starryView, @NonNull StarryView starryView2, @NonNull TokenEarnerLayout tokenEarnerLayout, @NonNull RelativeLayout relativeLayout, @NonNull TextView textView2) {
        this.rootView = view;
        this.icon = imageView;
        this.popUpMessage = popUpMessage;
        this.radiationView = radiationView;
        this.label = textView;
        this.leftStarryView = starryView;
        this.rightStarryView = starryView2;
        this.tokenEarner = tokenEarnerLayout;
        this.tokenEarnerContainer = relativeLayout;
        this.tvTokenNote = textView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static SlotsComponentSwipeBoxItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Required because the views are inflated into parent and bound through it; no detached-root
    // form exists here.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate attaches the views to parent, so the parent itself is
    // passed to bind.
    inflater.inflate(R.layout.slots_component_swipe_box_item, parent);
    return bind(parent);
  }

  @NonNull
  public static SlotsComponentSwipeBoxItemBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so a break leaves it on the first missing view. For
    // example, if everything up to radiation is found but score is not, the message names
    // R.id.score.
    int id;
    missingId: {
      // The view with id imgFactor is stored as the icon field.
      id = R.id.imgFactor;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.popUp;
      PopUpMessage popUpMessage = ViewBindings.findChildViewById(rootView, id);
      if (popUpMessage == null) {
        break missingId;
      }

      id = R.id.radiation;
      RadiationView radiationView = ViewBindings.findChildViewById(rootView, id);
      if (radiationView == null) {
        break missingId;
      }

      // The score view becomes the label field and the fifth constructor argument.
      id = R.id.score;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // svFactor becomes leftStarryView, and the next lookup, svScoreContainer, becomes
      // rightStarryView.
      id = R.id.svFactor;
      StarryView starryView = ViewBindings.findChildViewById(rootView, id);
      if (starryView == null) {
        break missingId;
      }

      id = R.id.svScoreContainer;
      StarryView starryView2 = ViewBindings.findChildViewById(rootView, id);
      if (starryView2 == null) {
        break missingId;
      }

      id = R.id.tokenEarner;
      TokenEarnerLayout tokenEarnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (tokenEarnerLayout == null) {
        break missingId;
      }

      id = R.id.tokenEarnerContainer;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // tvTokenNote is looked up and passed last, matching its place in the constructor.
      id = R.id.tvTokenNote;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Argument order here must follow the constructor's parameter order. Same-typed pairs, such
      // as the two StarryViews and the two TextViews, would compile even if swapped.
      return new SlotsComponentSwipeBoxItemBinding(rootView, imageView, popUpMessage, radiationView, textView, starryView, starryView2, tokenEarnerLayout, relativeLayout, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
