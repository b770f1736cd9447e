/*
 * Plays the gift box animation as a sprite of frames. The frames are drawable resource IDs given
 * to setUpImageSource, each decoded and scaled to the sprite size when requested. Per-cycle hold
 * times come from an optional delay map. The first decode that yields a nonzero frame offset fixes
 * the offset passed to all later decodes, and onStop releases the base class's resources.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.rewarded;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import pch.apps.libraries.ui.utils.ImageUtils;
import pch.apps.libraries.ui.utils.exception.BitmapNotCreatedException;
import pch.apps.libraries.ui.utils.exception.SpriteNotLoadedException;
import pch.apps.libraries.ui.widgets.animations.CoreSprite;

import timber.log.Timber;

public class GiftBoxSprite extends CoreSprite<Integer, Integer> {

    /**
     * Maps a cycle number to a delay in ms. getFrameDelay returns -1 when this map is null or has
     * no entry for the cycle.
     */
    public SparseArray<Long> delayMap;

    /**
     * The given size is kept as is, and every frame decode receives it.
     */
    public GiftBoxSprite(@NonNull Context context, Point size) {
        super(context, 24, 1);
        this.mSize = size;
    }

    /**
     * Calls the base release directly, which has the same effect as releaseResources here, since
     * that override only delegates.
     */
    @Override
    public final void onStop() {
        super.releaseResources();
    }

    @Override
    public final void releaseResources() {
        super.releaseResources();
    }

    @Override
    public final void onDestroy() {
        Timber.tag(getSpriteName()).d("onDestroy");
    }

    @Override
    public final void stopAnimation() {

    }

    public Point getSpriteSize() {
        return mSize;
    }

    /**
     * Example: with the map {7: 1300}, cycle 7 yields 1300 and cycle 6 yields -1.
     */
    @Override
    public final long getFrameDelay(int cycle) {
        if (delayMap != null) {
            Long delay = delayMap.get(cycle);
            if (delay != null) {
                return delay;
            }
        }
        return -1;
    }

    @NonNull
    @Override
    public final Bitmap createFrameBitmap(Bitmap b, int frame) throws BitmapNotCreatedException {
        Integer drawableImageId = mImageSource.get(frame);
        ArrayList<Object> scaleResult = ImageUtils.decodeScaledBitmap(getResources(), drawableImageId, mSize, b, getFrameOffset());
        if (getFrameOffset() == 0) {
            setFrameOffset((Integer) scaleResult.get(1));
        }
        return (Bitmap) scaleResult.get(0);
    }

    @Override
    public void setUpImageSource(@NonNull List<Integer> imageSource) {
        // List position is the frame number that createFrameBitmap looks up.
        this.mImageSource = imageSource;
        Timber.tag(getSpriteName()).d("finished loading the binary Data!");
    }

    public void setDelayMap(SparseArray<Long> delayMap) {
        this.delayMap = delayMap;
    }

    @Override
    public final void start() throws SpriteNotLoadedException {
        super.start();
    }
}
