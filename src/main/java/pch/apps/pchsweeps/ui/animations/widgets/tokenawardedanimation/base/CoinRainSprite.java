/*
 * Sprite whose frames are drawables listed by resource id, each decoded and scaled to a fixed size
 * and optionally reusing the previous frame's bitmap. An OnFinishListener is notified when
 * stopAnimation is called, and stopping the sprite releases its resources and drops that listener.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import pch.apps.libraries.ui.utils.ImageUtils;
import pch.apps.libraries.ui.utils.exception.BitmapNotCreatedException;
import pch.apps.libraries.ui.utils.exception.SpriteNotLoadedException;
import pch.apps.libraries.ui.widgets.animations.CoreSprite;

import timber.log.Timber;

public class CoinRainSprite extends CoreSprite<Integer, Integer> {


    public CoinRainSprite(Context context, Point spriteSize) {
        super(context, 24, 1);
        // Assigned after super returns, so the size is not yet set while the superclass
        // constructor runs.
        this.mSize = spriteSize;
    }

    @Override
    public final void releaseResources() {
        super.releaseResources();
        finishListener = null;

    }

    public Point getSpriteSize() {
        return mSize;
    }

    @Override
    public final long getFrameDelay(int frameIndex) {
        return -1;
    }

    @NonNull
    @Override
    public final Bitmap createFrameBitmap(Bitmap previousInBitmap, int frameIndex) throws BitmapNotCreatedException {

        // decodeScaledBitmap returns the bitmap at index 0 and an Integer offset at index 1; any
        // other types there would throw ClassCastException on the casts below.
        final ArrayList<Object> components = ImageUtils.decodeScaledBitmap(getResources(), mImageSource.get(frameIndex), mSize, previousInBitmap, getFrameOffset());

        // only set frame offset on very first draw for sprite
        if (getFrameOffset() == 0) {
            // If the computed offset is itself 0, the check above stays true and the offset is
            // taken again on later frames.
            setFrameOffset((Integer) components.get(1));
        }

        return (Bitmap) components.get(0);
    }

    @Override
    public final void stopAnimation() {
        // Does not call super; the only effect here is notifying the listener, if one is set.
        if (finishListener != null) {
            finishListener.onFinish();
        }
    }


    @Override
    public final void start() throws SpriteNotLoadedException {
        super.start();
    }

    @Override
    public final void onDestroy() {
        Timber.tag(getSpriteName()).d("onDestroy");
    }


    @Override
    public final void onStop() {
        Timber.tag(getSpriteName()).d("onStop");
        // releaseResources also clears finishListener, so after onStop a later stopAnimation
        // notifies no one until a listener is set again.
        releaseResources();
    }

    public interface OnFinishListener {
        void onFinish();
    }

    public OnFinishListener finishListener;

    public void setOnFinishListener(OnFinishListener listener) {
        finishListener = listener;
    }

    @Override
    public void setUpImageSource(@NonNull List<Integer> source) {
        // Keeps the given list reference, and the frame indexes passed to createFrameBitmap index
        // into it.
        mImageSource = source;
    }
}
