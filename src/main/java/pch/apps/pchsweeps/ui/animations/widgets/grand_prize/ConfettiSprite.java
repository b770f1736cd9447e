/*
 * A sprite that plays 48 confetti frames through CoreSprite, loading each frame's drawable as a
 * bitmap when that frame is drawn. The frame list is built once, on the first size change that
 * gives a nonzero width and height, because frames are loaded at the measured size. stopAnimation
 * only clears the initialized flag, so a later size change builds the list again.
 */
package pch.apps.pchsweeps.ui.animations.widgets.grand_prize;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import pch.apps.libraries.ui.utils.ImageUtils;
import pch.apps.libraries.ui.widgets.animations.CoreSprite;

import timber.log.Timber;

public class ConfettiSprite extends CoreSprite<Integer, Integer> {
  /**
   * Set when the frame list is built and cleared by stopAnimation.
   */
  public boolean initialized;

  public ConfettiSprite(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public final void releaseResources() {
    super.releaseResources();
  }

  @Override
  public final long getFrameDelay(int frame) {
    // Returns the same value for every frame.
    return -1L;
  }

  @Override
  @NonNull
  public final Bitmap createFrameBitmap(Bitmap bitmap, int frame) {
    // Maps the frame index to a drawable id; the incoming bitmap is passed on to the loader.
    Integer resId = this.mImageSource.get(frame);
    Resources resources = getResources();
    int drawableId = resId;
    Point size = this.mSize;
    // The result holds the bitmap at index 0 and an offset at index 1; the offset is stored only
    // while the current one is 0, so the first nonzero offset stays.
    ArrayList<Object> result = ImageUtils.loadBitmap(resources, drawableId, size.x, size.y, bitmap, getFrameOffset());
    if (getFrameOffset() == 0) {
      setFrameOffset((Integer) result.get(1));
    }
    return (Bitmap) result.get(0);
  }

  @Override
  public final void stopAnimation() {
    this.initialized = false;
  }

  @Override
  public final void onDestroy() {
    Timber.tag(getSpriteName()).d("onDestroy");
    super.releaseResources();
  }

  @Override
  public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
  }

  @Override
  public final void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    if (getWidth() > 0 && getHeight() > 0 && !this.initialized) {
      this.initialized = true;
      ArrayList<Integer> arrayList = new ArrayList<>();
      setSpriteName("DP_CONFETTI_SPRITE");

      // Builds names balloon_confetti0001 to balloon_confetti0048; getIdentifier returns 0 for a
      // name it cannot find, and that 0 is added like any other id.
      for (int i = 1; i <= 48; i += 1)
        arrayList.add(Integer.valueOf(getResources().getIdentifier(String.format("balloon_confetti%04d", new Object[]{Integer.valueOf(i)}), "drawable", getContext().getPackageName())));

      setUpSource(arrayList);
    }
  }

  @Override
  public final void onStop() {
    Timber.tag(getSpriteName()).d("onStop");
  }

  public void setOnFinishListener(OnFinishListener listener) {
  }

  @Override
  public void setUpImageSource(@NonNull List<Integer> imageSource) {
    // Stores the given list itself, without copying it.
    this.mImageSource = imageSource;
  }

  public interface OnFinishListener {
  }
}
