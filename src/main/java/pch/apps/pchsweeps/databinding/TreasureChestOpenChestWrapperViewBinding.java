/*
 * Binds the treasure_chest_open_chest_wrapper_view layout after inflating it into a supplied
 * parent, which then serves as the binding's root. inflate attaches the layout's content to parent
 * and passes parent to bind. bind resolves thirteen ids in order: a title, a chest animation, four
 * image views, five badges, the prize bars and a ticket holder. The first id with no matching view
 * ends binding with a NullPointerException naming it. The custom child types come from the
 * treasure_chest and animation widget packages, and each view in the layout must be of the class
 * its field declares.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.animations.widgets.common.MyLottieAnimationView;
import pch.apps.pchsweeps.ui.treasure_chest.OpenChestBottomBarView;
import pch.apps.pchsweeps.ui.treasure_chest.PrizeBarsWrapper;
import pch.apps.pchsweeps.ui.treasure_chest.TicketHolderView;

/**
 * Construction goes through bind; the constructor takes the views in the same order as the
 * lookups.
 */
public final class TreasureChestOpenChestWrapperViewBinding implements ViewBinding {
  /**
   * The root is the parent passed to inflate, or whatever view was handed to bind, with no cast
   * applied.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final MyLottieAnimationView chestAnimation;

  @NonNull
  public final ImageView imageView1;

  /**
   * badge1 to badge5 are all OpenChestBottomBarView. badge3 and badge4 sit next to each other with
   * no image view between them, unlike the other badges.
   */
  @NonNull
  public final OpenChestBottomBarView badge1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final OpenChestBottomBarView badge2;

  /**
   * PrizeBarsWrapper sits in the middle of the lookup order, between badge2 and imageView3.
   */
  @NonNull
  public final PrizeBarsWrapper prizeBars;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final OpenChestBottomBarView badge3;

  @NonNull
  public final OpenChestBottomBarView badge4;

  /**
   * Declared as TicketHolderView, so the view with R.id.tickets_text must be of that class or a
   * subclass.
   */
  @NonNull
  public final TicketHolderView ticketsText;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final OpenChestBottomBarView badge5;

  /**
   * Fourteen positional parameters with repeated types (four ImageViews, five badges); the order
   * has to match the call in bind or views end up in the wrong fields without a compile error.
   */
  public TreasureChestOpenChestWrapperViewBinding(@NonNull View rootView,
      @NonNull TextView title, @NonNull MyLottieAnimationView chestAnimation,
      @NonNull ImageView imageView1, @NonNull OpenChestBottomBarView badge1,
      @NonNull ImageView imageView2, @NonNull OpenChestBottomBarView badge2,
      @NonNull PrizeBarsWrapper prizeBars, @NonNull ImageView imageView3,
      @NonNull OpenChestBottomBarView badge3, @NonNull OpenChestBottomBarView badge4,
      @NonNull TicketHolderView ticketsText, @NonNull ImageView imageView4,
      @NonNull OpenChestBottomBarView badge5) {
    this.rootView = rootView;
    this.title = title;
    this.chestAnimation = chestAnimation;
    this.imageView1 = imageView1;
    this.badge1 = badge1;
    this.imageView2 = imageView2;
    this.badge2 = badge2;
    this.prizeBars = prizeBars;
    this.imageView3 = imageView3;
    this.badge3 = badge3;
    this.badge4 = badge4;
    this.ticketsText = ticketsText;
    this.imageView4 = imageView4;
    this.badge5 = badge5;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Only the attached form exists, because the layout is inflated into parent; there is no
   * overload that returns a detached root.
   */
  @NonNull
  public static TreasureChestOpenChestWrapperViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this check gives a null parent an
    // immediate NullPointerException with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflater's return value is ignored; after this call parent holds the new views and bind
    // can search it.
    inflater.inflate(R.layout.treasure_chest_open_chest_wrapper_view, parent);
    // Binding parent means every lookup searches parent's children, including any that were in
    // parent before this inflate.
    return bind(parent);
  }

  /**
   * Each lookup sets id first, so a break leaves the failing id in place; with title missing, for
   * example, the message names title and the later twelve ids are never searched.
   */
  @NonNull
  public static TreasureChestOpenChestWrapperViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.chest_animation;
      MyLottieAnimationView chestAnimation = ViewBindings.findChildViewById(rootView, id);
      if (chestAnimation == null) {
        break missingId;
      }

      id = R.id.image_view1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.badge1;
      OpenChestBottomBarView badge1 = ViewBindings.findChildViewById(rootView, id);
      if (badge1 == null) {
        break missingId;
      }

      id = R.id.image_view2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.badge2;
      OpenChestBottomBarView badge2 = ViewBindings.findChildViewById(rootView, id);
      if (badge2 == null) {
        break missingId;
      }

      id = R.id.prize_bars;
      PrizeBarsWrapper prizeBars = ViewBindings.findChildViewById(rootView, id);
      if (prizeBars == null) {
        break missingId;
      }

      id = R.id.image_view3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.badge3;
      OpenChestBottomBarView badge3 = ViewBindings.findChildViewById(rootView, id);
      if (badge3 == null) {
        break missingId;
      }

      id = R.id.badge4;
      OpenChestBottomBarView badge4 = ViewBindings.findChildViewById(rootView, id);
      if (badge4 == null) {
        break missingId;
      }

      id = R.id.tickets_text;
      TicketHolderView ticketsText = ViewBindings.findChildViewById(rootView, id);
      if (ticketsText == null) {
        break missingId;
      }

      id = R.id.image_view4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.badge5;
      OpenChestBottomBarView badge5 = ViewBindings.findChildViewById(rootView, id);
      if (badge5 == null) {
        break missingId;
      }

      // No cast is needed because the root field is typed as View.
      return new TreasureChestOpenChestWrapperViewBinding(rootView, title, chestAnimation, imageView1, badge1, imageView2, badge2, prizeBars, imageView3, badge3, badge4, ticketsText, imageView4, badge5);
    }
    // Builds the message from the saved id so the error points to the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
