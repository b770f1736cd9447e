/*
 * Scrolling panel for the VIP status drop-down: it inflates vip_status_scroller, styles its title
 * and bottom icon from XML attributes, and wires touch and scroll-changed listeners onto
 * scrollView. Dragging topIcon along firstLayout scrolls scrollView in proportion. onLayout shows
 * firstLayout only while the content is taller than the viewport. The constructor adds the
 * scroll-changed listener to the tree observer, and onDestroyView must run to take it off.
 */
package pch.apps.pchsweeps.ui.drop_down.vip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import ui.touch.OnTouchDispatcher;

import com.amazon.aps.ads.util.adview.c_2;

import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.VipStatusScrollerBinding;

public class FadeScrollView extends FrameLayout {

  public static final int ZERO_VALUE = 0;
  public final VipStatusScrollerBinding binding;
  public ViewTreeObserver.OnScrollChangedListener scrollListener;
  /**
   * Set when the constructor adds the listener and cleared by onDestroyView, so the listener is
   * removed at most once.
   */
  public boolean scrollListenerAttached;

  public FadeScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs, 0);
    View view = LayoutInflater.from(getContext()).inflate(R.layout.vip_status_scroller, this, false);
    addView(view);
    binding = VipStatusScrollerBinding.bind(view);

    fetchAttribute(attrs);
    binding.scrollView.setOnTouchListener(getScrollOnTouchListener());
    scrollListener = getOnScrollChangeListener();
    // The flag is always false during construction, so the listener is always added here.
    if (true != scrollListenerAttached) {
      scrollListenerAttached = true;
      ViewTreeObserver viewTreeObserver = binding.scrollView.getViewTreeObserver();
      viewTreeObserver.addOnScrollChangedListener(scrollListener);
    }
    binding.topIcon.setOnTouchListener(getIndicatorOnTouchListener());
  }

  /**
   * Each value falls back to a resource default when it is missing from the styleable. With no
   * attrs the title text is empty.
   */
  private void fetchAttribute(@Nullable AttributeSet attrs) {
    int defaultTextSize = getResources().getDimensionPixelSize(R.dimen.fade_scroll_text_size);
    int defaultTextColor = ContextCompat.getColor(getContext(), R.color.white);
    int defaultBgColor = ContextCompat.getColor(getContext(), R.color.fade_scroll_default_bg);

    int textSize;
    String textValue;
    int textColor;
    int intValue;
    if (null != attrs) {
      TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.FadeScrollView);
      try {
        textValue = array.getString(R.styleable.FadeScrollView_android_text);
        textSize = array.getDimensionPixelOffset(R.styleable.FadeScrollView_android_textSize, defaultTextSize);
        textColor = array.getColor(R.styleable.FadeScrollView_android_textColor, defaultTextColor);
        intValue = array.getColor(R.styleable.FadeScrollView_bgColor, defaultBgColor);
      } finally {
        // Recycled in finally so the TypedArray is released even if a read throws.
        array.recycle();
      }
    } else {
      textSize = defaultTextSize;
      textColor = defaultTextColor;
      textValue = "";
      intValue = defaultBgColor;
    }

    binding.titleText.setText(textValue);
    binding.titleText.setTextColor(textColor);
    // The size is already in pixels, so COMPLEX_UNIT_PX keeps it from being scaled again as sp.
    binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    // MULTIPLY multiplies bgColor into the icon's pixels, so white areas take the colour.
    binding.bottomIcon.setColorFilter(intValue, PorterDuff.Mode.MULTIPLY);
  }

  @SuppressLint("ClickableViewAccessibility")
  private OnTouchListener getScrollOnTouchListener() {
    return new OnTouchDispatcher(this, 3);
  }

  private ViewTreeObserver.OnScrollChangedListener getOnScrollChangeListener() {
    return new c_2(this, 1);
  }

  private OnTouchListener getIndicatorOnTouchListener() {
    return new OnTouchListener() {
      public float y;

      @Override
      @SuppressLint("ClickableViewAccessibility")
      public boolean onTouch(View view, MotionEvent event) {
        // Asked on every event, so the parent never takes over the drag while the finger is on the
        // indicator.
        FadeScrollView.this.getParent().requestDisallowInterceptTouchEvent(true);
        switch (event.getAction()) {
          case MotionEvent.ACTION_DOWN:
            // Keeps the offset between the icon's top and the finger, so the icon doesn't jump to
            // the finger on the first move.
            y = binding.topIcon.getY() - event.getRawY();
            break;
          case MotionEvent.ACTION_MOVE:
            float y = event.getRawY() + this.y;
            y = y < 0 ? 0 : y;
            // The icon is clamped to the range from 0 to the track height minus its own height; a
            // 500 px track and a 50 px icon give a maximum of 450.
            float maxY = binding.firstLayout.getHeight() - binding.topIcon.getHeight();
            float yValue = Math.min(y, maxY);

            binding.topIcon.setY(yValue);

            int contentHeight = binding.secondLayout.getHeight() - binding.scrollView.getHeight();
            // Icon position maps linearly onto scroll range: secondLayout 2000 and scrollView 800
            // give 1200, so the icon at 225 of 450 scrolls to 600.
            int scrollValue = (int) (yValue * contentHeight / maxY);
            binding.scrollView.scrollTo(ZERO_VALUE, scrollValue);
            break;
          // Up, cancel and other actions are not consumed.
          default:
            return false;
        }
        return true;
      }
    };
  }

  /**
   * scrollY holds the scroll view's height. firstLayout shows only when secondLayout is taller:
   * 2000 against 800 gives VISIBLE, 600 against 800 gives GONE. A zero height leaves visibility
   * unchanged.
   */
  private void toggleTopIndicatorVisibility() {
    int scrollY = binding.scrollView.getHeight();
    if (scrollY > ZERO_VALUE) {
      int contentHeight = binding.secondLayout.getHeight();
      int visibility = (contentHeight - scrollY) > ZERO_VALUE ? VISIBLE : GONE;
      binding.firstLayout.setVisibility(visibility);
    }
  }

  @Override
  public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // Checked after every layout pass, since the heights it compares are only settled then.
    toggleTopIndicatorVisibility();
  }

  public void setText(String text) {
    binding.titleText.setText(text);
  }

  /**
   * Takes the scroll listener off the tree observer the constructor added it to, so a destroyed
   * view leaves no callback there.
   */
  public void onDestroyView() {
    if (scrollListenerAttached) {
      scrollListenerAttached = false;
      binding.scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
    }
  }
}
