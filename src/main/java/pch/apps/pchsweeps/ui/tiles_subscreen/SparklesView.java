/*
 * Sprite view that plays a 19-frame sparkle sequence. Once the view has a nonzero size it resolves
 * the drawable ids and hands them to the sprite base class. Each frame bitmap is then decoded from
 * its resource at the view's size, reusing the given bitmap. stopAnimation hides the view and
 * clears loaded so the next layout pass sets the frames up again.
 */
package pch.apps.pchsweeps.ui.tiles_subscreen;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.text.StringFormatter;
import pch.apps.libraries.ui.utils.ImageUtils;
import pch.apps.libraries.ui.utils.exception.SpriteNotLoadedException;
import pch.apps.libraries.ui.widgets.animations.CoreSprite;

public class SparklesView extends CoreSprite<Integer, Integer> {
    public boolean loaded;

    public SparklesView(Context context, AttributeSet aSet) {
        super(context, aSet, 0);
    }

    public final long getFrameDelay(int aFrame) {
        return -1l;
    }

    @NonNull
    public final Bitmap createFrameBitmap(Bitmap aSpriteContainer, int aCurrent) {
        List<Object> spriteData =
                ImageUtils.loadBitmap(
                        getResources(),
                        this.mImageSource.get(aCurrent),
                        getWidth(), getHeight(),
                        aSpriteContainer,
                        getFrameOffset()
                );

        // Element 0 of the result is the bitmap and element 1 the offset; only the first decode
        // sets the offset, so later frames reuse it.
        if (getFrameOffset() == 0) {
            setFrameOffset((int) spriteData.get(1));
        }

        return (Bitmap) spriteData.get(0);
    }

    public final void stopAnimation() {
        setVisibility(View.INVISIBLE);
        this.loaded = false;
        requestLayout();
    }

    public final void start() throws SpriteNotLoadedException {
        super.start();
        // If the base start throws SpriteNotLoadedException, the view stays hidden.
        setVisibility(View.VISIBLE);
    }

    public final void onLayout (boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Loading waits for a measured size and runs once, until stopAnimation resets loaded.
        if (getWidth() <= 0 || getHeight() <= 0 || this.loaded) {
            return;
        }

        this.loaded = true;

        ArrayList<Integer> assets = new ArrayList<>();

        for (int j = 1; j <= 19; ++j) {
            String imageName = StringFormatter.concatWithInt("vip_wall_sparkles_", j);

            // getIdentifier returns 0 when no drawable has that name.
            assets.add(getResources().getIdentifier(
                imageName, "drawable", getContext().getPackageName()
            ));
        }

        setSpriteName("SUBSCREEN_TILE_SPARKLES_SPRITE");
        setUpSource(assets);
    }

    public void setUpImageSource(@NonNull List<Integer> animationImages) {
        this.mImageSource = animationImages;
    }
}
