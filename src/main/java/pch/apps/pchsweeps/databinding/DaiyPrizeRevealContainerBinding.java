/*
 * Binds the four views of the daiy_prize_reveal_container layout (CircleCurtain, FireWorksSprite,
 * GateContainer and an ImageView), which is inflated straight into a caller's container rather
 * than under a root of its own. inflate adds those views to the parent and then binds the parent
 * itself. As a result, getRoot returns that container and every lookup searches its children. bind
 * requires all four ids and throws with the name of the first one missing.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.animations.widgets.grand_prize.reveal_animation.CircleCurtain;
import pch.apps.pchsweeps.ui.animations.widgets.grand_prize.reveal_animation.FireWorksSprite;
import pch.apps.pchsweeps.ui.animations.widgets.grand_prize.reveal_animation.GateContainer;

public final class DaiyPrizeRevealContainerBinding implements ViewBinding {
    @NonNull
    public final CircleCurtain circleCurtain;
    @NonNull
    public final FireWorksSprite fireworksSprite;
    @NonNull
    public final GateContainer gateContainer;
    @NonNull
    public final ImageView prizeImage;
    @NonNull
    public final View rootView;

    /**
     * rootView is a plain View because the root is whatever container the views were added to, not
     * a type fixed by the layout.
     */
    public DaiyPrizeRevealContainerBinding(@NonNull final View rootView, @NonNull final CircleCurtain circleCurtain, @NonNull final FireWorksSprite fireworksSprite, @NonNull final GateContainer gateContainer, @NonNull final ImageView prizeImage) {
        this.rootView = rootView;
        this.circleCurtain = circleCurtain;
        this.fireworksSprite = fireworksSprite;
        this.gateContainer = gateContainer;
        this.prizeImage = prizeImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static DaiyPrizeRevealContainerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at runtime, so a null parent is rejected here with
    // the message parent before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater.inflate attaches the inflated views
    // to parent. Its return value is not kept because parent is the view bound next.
    inflater.inflate(R.layout.daiy_prize_reveal_container, parent);
    return bind(parent);
  }

  @NonNull
  public static DaiyPrizeRevealContainerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break from any step reaches the error
    // path with the right name. The order below decides which of several missing views gets
    // reported.
    missingId: {
      id = R.id.circle_curtain;
      CircleCurtain circleCurtain = ViewBindings.findChildViewById(rootView, id);
      if (circleCurtain == null) {
        break missingId;
      }

      id = R.id.fireworks_sprite;
      FireWorksSprite fireworksSprite = ViewBindings.findChildViewById(rootView, id);
      if (fireworksSprite == null) {
        break missingId;
      }

      id = R.id.gate_container;
      GateContainer gateContainer = ViewBindings.findChildViewById(rootView, id);
      if (gateContainer == null) {
        break missingId;
      }

      id = R.id.prize_image;
      ImageView prizeImage = ViewBindings.findChildViewById(rootView, id);
      if (prizeImage == null) {
        break missingId;
      }

      // No cast is needed here, unlike bindings whose layout has its own typed root.
      return new DaiyPrizeRevealContainerBinding(rootView, circleCurtain, fireworksSprite, gateContainer, prizeImage);
    }
    // Turns the failing id into a readable name, for example pch.apps.pchsweeps:id/gate_container,
    // before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
