/*
 * Binds the epic_sign layout, inflated straight into a caller's container: ten
 * TwinklingLetterViews and a RelativeLayout. inflate attaches the views to the parent and binds
 * that parent, so getRoot returns it. bind checks all eleven ids in order and throws naming the
 * first one missing. Only the root and the RelativeLayout are kept as fields.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.animations.widgets.slotswinanimation.epic.TwinklingLetterView;

public final class EpicSignBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    /**
     * signLayout is the only child kept. The letter views can still be reached from it or the root
     * with findViewById.
     */
    @NonNull
    public final RelativeLayout signLayout;

    // The letter views are accepted but not kept as fields.
    public EpicSignBinding(@NonNull final View rootView, @NonNull final TwinklingLetterView letter1, @NonNull final TwinklingLetterView letter2, @NonNull final TwinklingLetterView letter3, @NonNull final TwinklingLetterView letter4, @NonNull final TwinklingLetterView letter5, @NonNull final TwinklingLetterView letter6, @NonNull final TwinklingLetterView letter7, @NonNull final TwinklingLetterView letter8, @NonNull final TwinklingLetterView letter9, @NonNull final TwinklingLetterView letter10, @NonNull final RelativeLayout signLayout) {
        this.rootView = rootView;
        this.signLayout = signLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static EpicSignBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent at runtime before inflating, since the binding needs it as its root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, inflate attaches the views to parent, which is then what bind
    // searches.
    inflater.inflate(R.layout.epic_sign, parent);
    return bind(parent);
  }

  @NonNull
  public static EpicSignBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups run in order, letter1 to letter10 then sign_layout. The first failure ends
    // the block, so at most one missing id is reported.
    missingId: {
      // The letters are looked up only to prove they are present; the constructor does not store
      // them.
      id = R.id.letter1;
      TwinklingLetterView letter1 = ViewBindings.findChildViewById(rootView, id);
      if (letter1 == null) {
        break missingId;
      }

      id = R.id.letter2;
      TwinklingLetterView letter2 = ViewBindings.findChildViewById(rootView, id);
      if (letter2 == null) {
        break missingId;
      }

      id = R.id.letter3;
      TwinklingLetterView letter3 = ViewBindings.findChildViewById(rootView, id);
      if (letter3 == null) {
        break missingId;
      }

      id = R.id.letter4;
      TwinklingLetterView letter4 = ViewBindings.findChildViewById(rootView, id);
      if (letter4 == null) {
        break missingId;
      }

      id = R.id.letter5;
      TwinklingLetterView letter5 = ViewBindings.findChildViewById(rootView, id);
      if (letter5 == null) {
        break missingId;
      }

      id = R.id.letter6;
      TwinklingLetterView letter6 = ViewBindings.findChildViewById(rootView, id);
      if (letter6 == null) {
        break missingId;
      }

      id = R.id.letter7;
      TwinklingLetterView letter7 = ViewBindings.findChildViewById(rootView, id);
      if (letter7 == null) {
        break missingId;
      }

      id = R.id.letter8;
      TwinklingLetterView letter8 = ViewBindings.findChildViewById(rootView, id);
      if (letter8 == null) {
        break missingId;
      }

      id = R.id.letter9;
      TwinklingLetterView letter9 = ViewBindings.findChildViewById(rootView, id);
      if (letter9 == null) {
        break missingId;
      }

      id = R.id.letter10;
      TwinklingLetterView letter10 = ViewBindings.findChildViewById(rootView, id);
      if (letter10 == null) {
        break missingId;
      }

      // sign_layout is checked last, so it is reported only when all ten letters were found.
      id = R.id.sign_layout;
      RelativeLayout signLayout = ViewBindings.findChildViewById(rootView, id);
      if (signLayout == null) {
        break missingId;
      }

      // Passes all eleven found views, with the root as a plain View so any container works as
      // parent.
      return new EpicSignBinding(rootView, letter1, letter2, letter3, letter4, letter5, letter6, letter7, letter8, letter9, letter10, signLayout);
    }
    // Example message: Missing required view with ID: pch.apps.pchsweeps:id/letter7.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
