/*
 * Binds five LottieAnimationViews, sparkle1 to sparkle5, from the sparkles animation layout.
 * inflate adds the layout's views to a required parent and hands that parent to bind, so the
 * parent is the binding's root; bind can also be called on an existing view tree that already
 * holds the five IDs. Any missing sparkle ends binding with a NullPointerException naming its ID.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class SparklesAnimationViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final LottieAnimationView sparkle1;

    @NonNull
    public final LottieAnimationView sparkle2;

    @NonNull
    public final LottieAnimationView sparkle3;

    @NonNull
    public final LottieAnimationView sparkle4;

    @NonNull
    public final LottieAnimationView sparkle5;

    public SparklesAnimationViewBinding(@NonNull View rootView,
            @NonNull LottieAnimationView sparkle1, @NonNull LottieAnimationView sparkle2,
            @NonNull LottieAnimationView sparkle3, @NonNull LottieAnimationView sparkle4,
            @NonNull LottieAnimationView sparkle5) {
        this.rootView = rootView;
        this.sparkle1 = sparkle1;
        this.sparkle2 = sparkle2;
        this.sparkle3 = sparkle3;
        this.sparkle4 = sparkle4;
        this.sparkle5 = sparkle5;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static SparklesAnimationViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Explicit check so a null parent fails with the message parent before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sparkles_animation_view, parent);
    // The inflater's return value is not used; parent is the tree bind searches and keeps as root.
    return bind(parent);
  }

  @NonNull
  public static SparklesAnimationViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from sparkle1 to sparkle5 and stop at the first miss; with only sparkle4 absent,
    // id is R.id.sparkle4 when the block is left and that name goes into the message.
    missingId: {
      id = R.id.sparkle1;
      LottieAnimationView sparkle1 = ViewBindings.findChildViewById(rootView, id);
      if (sparkle1 == null) {
        break missingId;
      }

      id = R.id.sparkle2;
      LottieAnimationView sparkle2 = ViewBindings.findChildViewById(rootView, id);
      if (sparkle2 == null) {
        break missingId;
      }

      id = R.id.sparkle3;
      LottieAnimationView sparkle3 = ViewBindings.findChildViewById(rootView, id);
      if (sparkle3 == null) {
        break missingId;
      }

      id = R.id.sparkle4;
      LottieAnimationView sparkle4 = ViewBindings.findChildViewById(rootView, id);
      if (sparkle4 == null) {
        break missingId;
      }

      id = R.id.sparkle5;
      LottieAnimationView sparkle5 = ViewBindings.findChildViewById(rootView, id);
      if (sparkle5 == null) {
        break missingId;
      }

      return new SparklesAnimationViewBinding(rootView, sparkle1, sparkle2, sparkle3, sparkle4, sparkle5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
