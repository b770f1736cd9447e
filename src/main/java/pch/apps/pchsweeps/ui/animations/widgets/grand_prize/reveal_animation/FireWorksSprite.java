/*
 * Plays a 35-frame fireworks animation on the CoreSprite base. Frame drawables are resolved by
 * name the first time the view gets a non-zero size. createFrameBitmap decodes each frame on
 * demand from the ids in mImageSource, at the view's size and with a frame offset set by the first
 * decoded frame. stopAnimation only clears the initialized flag, so the next valid size change
 * builds the frame list again.
 */
package pch.apps.pchsweeps.ui.animations.widgets.grand_prize.reveal_animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import pch.apps.libraries.ui.utils.ImageUtils;
import pch.apps.libraries.ui.utils.exception.SpriteNotLoadedException;
import pch.apps.libraries.ui.widgets.animations.CoreSprite;

import timber.log.Timber;

public class FireWorksSprite extends CoreSprite<Integer, Integer> {

    public boolean initialized;

    public interface OnFinishListener {
    }


    public FireWorksSprite(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //region Lifecycle
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        final boolean sizeIsValid = getWidth() > 0 && getHeight() > 0;
        // initialized keeps later resizes from rebuilding the frame list.
        if (sizeIsValid && !initialized) {
            initialized = true;
            List<Integer> src = new ArrayList<Integer>();

            setSpriteName("DP_FIREWORKS_SPRITE");
            for (int i = 1; i <= 35; i++) {
                String prefix = "fireworks";
                // Pads the number to four digits, so frame 7 looks up the drawable named
                // fireworks0007.
                prefix += String.format("%04d", i);

                int imageResId = getResources().getIdentifier(prefix, "drawable", getContext().getPackageName());
                src.add(imageResId);
            }

            setUpSource(src);
        }
    }

    @Override
    public void setUpImageSource(@NotNull List<Integer> source) {
        mImageSource = source;
    }

    public void setOnFinishListener(OnFinishListener listener) {
        // The listener is accepted but not used by this sprite.
    }

    @Override
    public final void releaseResources() {
        super.releaseResources();
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public final void onStop() {
        Timber.tag(getSpriteName()).d("onStop");
    }

    @Override
    public final void onDestroy() {
        Timber.tag(getSpriteName()).d("onDestroy");
        super.releaseResources();
    }
    //endregion

    @Override
    public final long getFrameDelay(int currentPos) {
        return -1;
    }


    @NonNull
    @Override
    public final Bitmap createFrameBitmap(Bitmap frameBitmap, int currentPos) {
        Integer imageRes = mImageSource.get(currentPos);
        // loadBitmap returns a list with the bitmap at index 0 and an offset at index 1. The
        // offset is stored only while it is still 0, so the first frame decoded sets it for all
        // later frames.
        ArrayList bitmapAndOffsetPair = ImageUtils.loadBitmap(getResources(),
                imageRes, mSize.x, mSize.y, frameBitmap, getFrameOffset());
        if (getFrameOffset() == 0) {
            setFrameOffset((int) bitmapAndOffsetPair.get(1));
        }
        return (Bitmap) bitmapAndOffsetPair.get(0);
    }

    @Override
    public final void stopAnimation() {
        initialized = false;
    }

    @Override
    public final void start() throws SpriteNotLoadedException {
        super.start();
    }
}
