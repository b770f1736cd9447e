/*
 * Inflates the grand-prize wrapper layout into a caller's parent and pulls three views out of it,
 * one of them the CalvaRaBarView bar. bind checks them in a fixed order and throws an exception
 * naming the first id that is missing.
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

import pch.apps.pchsweeps.ui.bottom_bar.calvara.CalvaRaBarView;

/**
 * Wraps the content area, the CalvaRaBarView and the footer under one root, keeping all three
 * reachable from a single object.
 */
public final class BottomBarCalvaRaWrapperBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View content;

  @NonNull
  public final CalvaRaBarView calvaRaBar;

  @NonNull
  public final View footer;

  public BottomBarCalvaRaWrapperBinding(@NonNull View rootView, @NonNull View content,
      @NonNull CalvaRaBarView calvaRaBar, @NonNull View footer) {
    this.rootView = rootView;
    this.content = content;
    this.calvaRaBar = calvaRaBar;
    this.footer = footer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarCalvaRaWrapperBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Explicit check, because the non-null annotation is only a hint at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated children to parent, so parent becomes the root bind receives.
    inflater.inflate(R.layout.bottom_bar_grand_prize_wrapper, parent);
    return bind(parent);
  }

  @NonNull
  public static BottomBarCalvaRaWrapperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The content field is filled from grand_prize_footer, not from an id named content. Keep
      // this pairing when editing the layout.
      id = R.id.grand_prize_footer;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Typed lookup: a view with id bottom_bar that is not a CalvaRaBarView throws
      // ClassCastException here instead of breaking out.
      id = R.id.bottom_bar;
      CalvaRaBarView calvaRaBar = ViewBindings.findChildViewById(rootView, id);
      if (calvaRaBar == null) {
        break missingId;
      }

      // The footer field comes from the placeHolder id.
      id = R.id.placeHolder;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      return new BottomBarCalvaRaWrapperBinding(rootView, content, calvaRaBar, footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
