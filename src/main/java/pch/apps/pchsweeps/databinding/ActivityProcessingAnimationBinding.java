/*
 * Binds the processing-animation layout: a RelativeLayout root plus 25 child views found by id.
 * The two inflate methods create the tree and pass it to bind, and bind can also be called on a
 * tree built elsewhere. bind checks each id in the same order as the fields are declared and
 * constructs the binding only after all 25 are found. Because of this, every field can be used
 * without a null check. If any id is missing, the whole bind fails with an exception naming the
 * first missing one, and no partial binding is returned.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pch.apps.libraries.ui.widgets.entries.HaloView;
import pch.apps.libraries.ui.widgets.entries.SweepsGrantedView;
import pch.apps.libraries.ui.widgets.entries.SweepsProcessingView;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.ui.common.StarBurstRemixView;

/**
 * View binding for layout activity_processing_animation.
 */
public final class ActivityProcessingAnimationBinding implements ViewBinding {
  /**
   * Not found by id: this is the view that was passed to bind, cast to RelativeLayout, and getRoot
   * returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout maskLayout;

  @NonNull
  public final SweepsProcessingView sweepsProcessingView;

  /**
   * grayHalo and orangeHalo share a type, so only their ids tell them apart. If the two ids are
   * swapped in bind, it still compiles and quietly binds the wrong halo.
   */
  @NonNull
  public final HaloView grayHalo;

  @NonNull
  public final HaloView orangeHalo;

  /**
   * The same rule applies to this SweepsGrantedView pair and to the two StarBurstRemixView fields
   * below: the compiler does not catch a mix-up within a pair.
   */
  @NonNull
  public final SweepsGrantedView bonusEntryView;

  @NonNull
  public final SweepsGrantedView multiplierEntryView;

  @NonNull
  public final StarBurstRemixView entryStarBurst;

  @NonNull
  public final StarBurstRemixView bonusStarBurst;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView bonusMessage;

  @NonNull
  public final LinearLayout loadingTextLayout;

  @NonNull
  public final TextView loadingMessage;

  /**
   * The three loading dots are separate ImageView fields, not an array, so each needs its own
   * lookup and constructor parameter.
   */
  @NonNull
  public final ImageView loadingDot1;

  @NonNull
  public final ImageView loadingDot2;

  @NonNull
  public final ImageView loadingDot3;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Seven ImageView fields, each bound to its own id from sweep_image1 to sweep_image7. Adding an
   * eighth means a new field, a new constructor parameter, a new lookup and a longer argument list
   * in bind.
   */
  @NonNull
  public final ImageView sweepImage1;

  @NonNull
  public final ImageView sweepImage2;

  @NonNull
  public final ImageView sweepImage3;

  @NonNull
  public final ImageView sweepImage4;

  @NonNull
  public final ImageView sweepImage5;

  @NonNull
  public final ImageView sweepImage6;

  @NonNull
  public final ImageView sweepImage7;

  /**
   * The parameter order must match the argument order in bind. Many neighbouring parameters are
   * ImageView or TextView, so a shifted argument still compiles and puts views in the wrong
   * fields.
   */
  public ActivityProcessingAnimationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView image,
      @NonNull RelativeLayout maskLayout,
      @NonNull SweepsProcessingView sweepsProcessingView,
      @NonNull HaloView grayHalo,
      @NonNull HaloView orangeHalo,
      @NonNull SweepsGrantedView bonusEntryView,
      @NonNull SweepsGrantedView multiplierEntryView,
      @NonNull StarBurstRemixView entryStarBurst,
      @NonNull StarBurstRemixView bonusStarBurst,
      @NonNull TextView primaryText,
      @NonNull TextView secondaryText,
      @NonNull TextView bonusMessage,
      @NonNull LinearLayout loadingTextLayout,
      @NonNull TextView loadingMessage,
      @NonNull ImageView loadingDot1,
      @NonNull ImageView loadingDot2,
      @NonNull ImageView loadingDot3,
      @NonNull ProgressBar progressBar,
      @NonNull ImageView sweepImage1,
      @NonNull ImageView sweepImage2,
      @NonNull ImageView sweepImage3,
      @NonNull ImageView sweepImage4,
      @NonNull ImageView sweepImage5,
      @NonNull ImageView sweepImage6,
      @NonNull ImageView sweepImage7) {
    this.rootView = rootView;
    this.image = image;
    this.maskLayout = maskLayout;
    this.sweepsProcessingView = sweepsProcessingView;
    this.grayHalo = grayHalo;
    this.orangeHalo = orangeHalo;
    this.bonusEntryView = bonusEntryView;
    this.multiplierEntryView = multiplierEntryView;
    this.entryStarBurst = entryStarBurst;
    this.bonusStarBurst = bonusStarBurst;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.bonusMessage = bonusMessage;
    this.loadingTextLayout = loadingTextLayout;
    this.loadingMessage = loadingMessage;
    this.loadingDot1 = loadingDot1;
    this.loadingDot2 = loadingDot2;
    this.loadingDot3 = loadingDot3;
    this.progressBar = progressBar;
    this.sweepImage1 = sweepImage1;
    this.sweepImage2 = sweepImage2;
    this.sweepImage3 = sweepImage3;
    this.sweepImage4 = sweepImage4;
    this.sweepImage5 = sweepImage5;
    this.sweepImage6 = sweepImage6;
    this.sweepImage7 = sweepImage7;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProcessingAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the returned tree is not attached and has no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProcessingAnimationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false because inflate would otherwise return the parent, while bind needs
    // the inflated root. The parent is used only to create the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_processing_animation, parent, false);
    // Attaching is done here, after inflation, so the root becomes a child of parent while the
    // code still holds the root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProcessingAnimationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its id into id, so a break out of this labeled block leaves id
    // holding the view that was not found. The throw after the block uses it.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mask_layout;
      RelativeLayout maskLayout = ViewBindings.findChildViewById(rootView, id);
      if (maskLayout == null) {
        break missingId;
      }

      id = R.id.sweeps_processing_view;
      SweepsProcessingView sweepsProcessingView = ViewBindings.findChildViewById(rootView, id);
      if (sweepsProcessingView == null) {
        break missingId;
      }

      id = R.id.gray_halo;
      HaloView grayHalo = ViewBindings.findChildViewById(rootView, id);
      if (grayHalo == null) {
        break missingId;
      }

      id = R.id.orange_halo;
      HaloView orangeHalo = ViewBindings.findChildViewById(rootView, id);
      if (orangeHalo == null) {
        break missingId;
      }

      id = R.id.bonus_entry_view;
      SweepsGrantedView bonusEntryView = ViewBindings.findChildViewById(rootView, id);
      if (bonusEntryView == null) {
        break missingId;
      }

      id = R.id.multiplier_entry_view;
      SweepsGrantedView multiplierEntryView = ViewBindings.findChildViewById(rootView, id);
      if (multiplierEntryView == null) {
        break missingId;
      }

      id = R.id.entry_star_burst;
      StarBurstRemixView entryStarBurst = ViewBindings.findChildViewById(rootView, id);
      if (entryStarBurst == null) {
        break missingId;
      }

      id = R.id.bonus_star_burst;
      StarBurstRemixView bonusStarBurst = ViewBindings.findChildViewById(rootView, id);
      if (bonusStarBurst == null) {
        break missingId;
      }

      id = R.id.primary_text;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.bonus_message;
      TextView bonusMessage = ViewBindings.findChildViewById(rootView, id);
      if (bonusMessage == null) {
        break missingId;
      }

      id = R.id.loading_text_layout;
      LinearLayout loadingTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingTextLayout == null) {
        break missingId;
      }

      id = R.id.loading_message;
      TextView loadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (loadingMessage == null) {
        break missingId;
      }

      // The three dots are checked in order. If dot2 and dot3 are both missing, the message names
      // only loading_dot2.
      id = R.id.loading_dot1;
      ImageView loadingDot1 = ViewBindings.findChildViewById(rootView, id);
      if (loadingDot1 == null) {
        break missingId;
      }

      id = R.id.loading_dot2;
      ImageView loadingDot2 = ViewBindings.findChildViewById(rootView, id);
      if (loadingDot2 == null) {
        break missingId;
      }

      id = R.id.loading_dot3;
      ImageView loadingDot3 = ViewBindings.findChildViewById(rootView, id);
      if (loadingDot3 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The sweep images are checked in number order, and the first missing one stops the search.
      // For example, with sweep_image5 and sweep_image6 both absent, only sweep_image5 appears in
      // the message.
      id = R.id.sweep_image1;
      ImageView sweepImage1 = ViewBindings.findChildViewById(rootView, id);
      if (sweepImage1 == null) {
        break missingId;
      }

      id = R.id.sweep_image2;
      ImageView sweepImage2 = ViewBindings.findChildViewById(rootView, id);
      if (sweepImage2 == null) {
        break missingId;
      }

      id = R.id.sweep_image3;
      ImageView sweepImage3 = ViewBindings.findChildViewById(rootView, id);
      if (sweepImage3 == null) {
        break missingId;
      }

      id = R.id.sweep_image4;
      ImageView sweepImage4 = ViewBindings.findChildViewById(rootView, id);
      if (sweepImage4 == null) {
        break missingId;
      }

      id = R.id.sweep_image5;
      ImageView sweepImage5 = ViewBindings.findChildViewById(rootView, id);
      if (sweepImage5 == null) {
        break missingId;
      }

      id = R.id.sweep_image6;
      ImageView sweepImage6 = ViewBindings.findChildViewById(rootView, id);
      if (sweepImage6 == null) {
        break missingId;
      }

      id = R.id.sweep_image7;
      ImageView sweepImage7 = ViewBindings.findChildViewById(rootView, id);
      if (sweepImage7 == null) {
        break missingId;
      }

      // Runs only after all 25 lookups pass. The cast then requires the root to be a
      // RelativeLayout; any other root throws ClassCastException at this point, not the
      // missing-view error.
      return new ActivityProcessingAnimationBinding((RelativeLayout) rootView, image, maskLayout, sweepsProcessingView, grayHalo, orangeHalo, bonusEntryView, multiplierEntryView, entryStarBurst, bonusStarBurst, primaryText, secondaryText, bonusMessage, loadingTextLayout, loadingMessage, loadingDot1, loadingDot2, loadingDot3, progressBar, sweepImage1, sweepImage2, sweepImage3, sweepImage4, sweepImage5, sweepImage6, sweepImage7);
    }
    // Reached only through a break. The local string has the same name as the block label, which
    // Java allows because labels have their own namespace. getResourceName turns the numeric id
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
