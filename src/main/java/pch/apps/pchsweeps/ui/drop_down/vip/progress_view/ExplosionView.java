/*
 * Frame animation whose sources are integers. setUpImageSource stores the list, and
 * createFrameBitmap decodes each frame through ImageUtils.loadBitmap at the view's size into the
 * supplied buffer. stopAnimation hides the view.
 */
package pch.apps.pchsweeps.ui.drop_down.vip.progress_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import pch.apps.libraries.ui.utils.ImageUtils;
import pch.apps.libraries.ui.widgets.animations.CoreSprite;

/**
 * Sprite view that plays an explosion animation frame by frame.
 */
public class ExplosionView extends CoreSprite<Integer, Integer> {

  public ExplosionView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
  }

  @Override
  public final long getFrameDelay(int index) {
    return -1L;
  }

  @NonNull
  @Override
  public final Bitmap createFrameBitmap(Bitmap buffer, int index) {
    Integer frame = mImageSource.get(index);
    ArrayList<Object> loadedBitmap = ImageUtils.loadBitmap(getResources(), frame, getWidth(), getHeight(), buffer, getFrameOffset());
    // loadBitmap returns the bitmap at index 0 and an offset at index 1. The offset is stored only
    // while it is still 0, so the first decode sets it and later frames reuse it.
    if (0 == getFrameOffset()) {
      setFrameOffset((Integer) loadedBitmap.get(1));
    }
    return (Bitmap) loadedBitmap.get(0);
  }

  @Override
  public final void stopAnimation() {
    setVisibility(GONE);
  }

  @Override
  public void setUpImageSource(@NonNull List<Integer> bitmapList) {
    this.mImageSource = bitmapList;
  }
}
