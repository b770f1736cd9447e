package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.original;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.Repositionable;

import timber.log.Timber;

public class MultiplierSeal extends AppCompatImageView implements Repositionable {



    public Point originalPosition;

    public Point originalSize;
    public float maxScale;

    public MultiplierSeal(Context context, AttributeSet attrs) {
        super(context, attrs);

        // These values are read inside the constructor, before layout, so the position and size
        // are normally 0 at this point. Call updateOriginalSize after layout to get real sizes.
        originalPosition = new Point((int) getX(), (int) getY());

        updateOriginalSize();
        maxScale = 1f;
    }

    public final void updateOriginalSize() {
        originalSize = new Point(getWidth(), getHeight());
        Timber.d("Multiplier seal height %s and width %s", originalSize.y, originalSize.x);
    }

    public Point getOriginalWidthAndHeight() {
        return originalSize;
    }


    /**
     * Obtains the offset of the view derived from its original size and max scale.
     *
     * @return {@link PointF#x} refers to the offset at the x-axis and
     * {@link PointF#y} refers to the offset at the y-axis.
     */
    public PointF getTranslationOffset() {
        // For example, a 100×80 seal with maxScale 2 gives an offset of (94, 64).
        return new PointF(
                originalSize.x * 0.47f * maxScale,
                originalSize.y * 0.40f * maxScale
        );
    }


    public void setMaxScale(final float maxScale) {
        this.maxScale = maxScale;
    }

    @Override
    public int getObjectHeight() {
        return getHeight();
    }

    @Override
    public int getObjectWidth() {
        return getWidth();
    }

    @Override
    public Point getOriginalPosition() {
        return originalPosition;
    }
}
