/*
 * Sprite animation of 49 star-trail frames, found as drawable resources by name and loaded the
 * first time the view is laid out with a non-zero size. The started flag links the steps: onLayout
 * sets it and hands the frame ids to CoreSprite, start() proceeds only once it is set, and
 * stopAnimation hides the view and clears it. Because the flag is cleared, the next layout loads
 * the frames again.
 */
package pch.apps.pchsweeps.ui.bottom_bar.calvara;

import app.text.StringFormatter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import pch.apps.libraries.ui.utils.ImageUtils;
import pch.apps.libraries.ui.utils.exception.SpriteNotLoadedException;
import pch.apps.libraries.ui.widgets.animations.CoreSprite;

public class StarsTrailView extends CoreSprite<Integer, Integer> {

    public boolean started;

    public StarsTrailView(Context context, int spriteRepeatCount) {
        super(context, spriteRepeatCount, 1);
    }

    @Override
    public long getFrameDelay(int frameIndex) {
        return -1;
    }

    @NonNull
    @Override
    public Bitmap createFrameBitmap(Bitmap currentBitmap, int frameIndex) {
        Integer image = mImageSource.get(frameIndex);
        // The helper returns the bitmap at index 0 and an offset at index 1. The offset from the
        // first load is stored and passed to every later load, and currentBitmap is passed in as
        // well.
        ArrayList<Object> bitmapAndOffset = ImageUtils.loadBitmap(getResources(), image, getWidth(), getHeight(), currentBitmap, getFrameOffset());
        if (getFrameOffset() == 0) {
            setFrameOffset((Integer) bitmapAndOffset.get(1));
        }
        return (Bitmap) bitmapAndOffset.get(0);
    }

    @Override
    public void stopAnimation() {
        this.setVisibility(View.INVISIBLE);
        started = false;
        requestLayout();
    }

    @Override
    public void start() throws SpriteNotLoadedException {
        if (started) {
            super.start();
            this.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (getWidth() <= 0 || getHeight() <= 0) return;

        if (!started) {
            started = true;
            List<Integer> imagesIds = new ArrayList<>();
            for (int i = 1; i <= 49; i++) {
                String identifier = StringFormatter.concatWithInt("daily_prize_lower_bar_star_trail_", i);
                // getIdentifier returns 0 when no drawable has that name, and such ids are added
                // without a check.
                int id = getResources().getIdentifier(identifier, "drawable", getContext().getPackageName());
                imagesIds.add(id);
            }
            setSpriteName("DP_BAR_SPARKLES_SPRITE");
            setUpSource(imagesIds);
        }
    }

    @Override
    public void setUpImageSource(@NonNull List<Integer> imagesSource) {
        this.mImageSource = imagesSource;
    }
}
