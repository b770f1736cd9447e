/*
 * Nests a vertical LockedScrollView inside this horizontal scroll view, both filling the viewport,
 * and hands the inner view to a subclass to fill. setupContent runs from the constructor, so
 * fields declared in a subclass are not yet initialized when it is called.
 */
package pch.apps.pchsweeps.ui.animations.widgets.grand_prize;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import pch.apps.libraries.ui.common.HorizontalLockedScrollView;
import pch.apps.pchsweeps.ui.common.LockedScrollView;

public abstract class AdjustableLayout extends HorizontalLockedScrollView {
  public LockedScrollView scrollView;

  public AdjustableLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AdjustableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, 0);
    setFillViewport(true);
    this.scrollView = new LockedScrollView(getContext(), null, 0);
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    this.scrollView.setLayoutParams(layoutParams);
    this.scrollView.setFillViewport(true);
    addView(this.scrollView);
    setupContent(this.scrollView, getContext());
  }

  public abstract void setupContent(LockedScrollView scrollView, Context context);
}
