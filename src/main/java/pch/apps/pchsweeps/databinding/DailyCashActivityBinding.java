/*
 * Inflates the daily cash screen layout, whose resource is fenravio_activity, and resolves nine
 * child views covering a background, header, entry area, separators and winners section. Both
 * inflate paths funnel into bind, so a caller with an already inflated tree can skip inflation and
 * call bind directly. bind walks the ids in one fixed sequence, stops at the first gap and reports
 * it by resource name. The root must be a ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.fenravio.DailyCashHeaderView;
import pch.apps.pchsweeps.ui.fenravio.DailyCashSeparator;
import pch.apps.pchsweeps.ui.fenravio.EnterView;
import pch.apps.pchsweeps.ui.fenravio.winners_section.WinnersSectionView;

public final class DailyCashActivityBinding implements ViewBinding {
  /**
   * Root of the screen, cast from the bound view; getRoot returns it for the caller to display or
   * attach.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final DailyCashHeaderView header;

  @NonNull
  public final EnterView enterView;

  /**
   * Typed only as View, so any class under R.id.divider passes the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * Like divider, a plain View type, so its lookup cannot raise ClassCastException.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final DailyCashSeparator separator;

  @NonNull
  public final ImageView footerImage;

  @NonNull
  public final WinnersSectionView winnersSection;

  public DailyCashActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull DailyCashHeaderView header,
      @NonNull EnterView enterView, @NonNull View divider, @NonNull View spacer,
      @NonNull ImageView logo, @NonNull DailyCashSeparator separator,
      @NonNull ImageView footerImage, @NonNull WinnersSectionView winnersSection) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.header = header;
    this.enterView = enterView;
    this.divider = divider;
    this.spacer = spacer;
    this.logo = logo;
    this.separator = separator;
    this.footerImage = footerImage;
    this.winnersSection = winnersSection;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyCashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyCashActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The binding name and the layout file name differ; edits to this screen belong in
    // fenravio_activity.
    View root = inflater.inflate(R.layout.fenravio_activity, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with a null parent, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyCashActivityBinding bind(@NonNull View rootView) {
    int id;
    // Any break below skips the constructor and jumps to the error lines after the block.
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // R.id.header is typed DailyCashHeaderView here but HeaderView in other bindings. Each
      // binding's expected class applies only to its own layout.
      id = R.id.header;
      DailyCashHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.enter_view;
      EnterView enterView = ViewBindings.findChildViewById(rootView, id);
      if (enterView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.separator;
      DailyCashSeparator separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.footer_image;
      ImageView footerImage = ViewBindings.findChildViewById(rootView, id);
      if (footerImage == null) {
        break missingId;
      }

      id = R.id.winners_section;
      WinnersSectionView winnersSection = ViewBindings.findChildViewById(rootView, id);
      if (winnersSection == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the root cast may still throw
      // ClassCastException.
      return new DailyCashActivityBinding((ConstraintLayout) rootView, backgroundImage, header, enterView, divider, spacer, logo, separator, footerImage, winnersSection);
    }
    // Converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
