/*
 * A coin image view for the scratch token animation that takes its bitmap size from XML and its
 * artwork from a ScratchGameMultiplierData. readAttributes fixes coinWidth and coinHeight.
 * setMultiplierData then loads plain, flipped and front bitmaps scaled to that size and shows the
 * plain one. The remaining getters expose state held by BaseTokenAwardCoin or the view's laid-out
 * size.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.scratch;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.AttributeSet;

import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.ui.animations.utils.AnimateUtils;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseTokenAwardCoin;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.MultiplierData;

import timber.log.Timber;

public class ScratchTokenAwardCoin extends BaseTokenAwardCoin
{
    public Bitmap coinBitmap;
    public Bitmap flippedCoinBitmap;
    public Bitmap frontCoinBitmap;
    public int coinHeight;
    public int coinWidth;
    public boolean isAnimating;
    public boolean isFlipped;
    public float maxScale;
    public ScratchGameMultiplierData multiplierData;

    public ScratchTokenAwardCoin(final Context context, final AttributeSet set) {
        super(context, set);
    }

    @Override
    public int getCoinAngle() {
        return this.coinAngle;
    }

    @Override
    public float getFinalScale() {
        return this.finalScale;
    }

    @Override
    public float getInitScale() {
        return this.initScale;
    }

    /**
     * The view's laid-out height, so 0 before the first layout pass; getObjectWidth behaves the
     * same way for width.
     */
    @Override
    public int getObjectHeight() {
        return this.getHeight();
    }

    @Override
    public int getObjectWidth() {
        return this.getWidth();
    }

    @Override
    public Point getOriginalPosition() {
        return this.originalPosition;
    }

    /**
     * Resets size and flags before reading, so without an AttributeSet or without these attributes
     * the size stays 0 and setMultiplierData loads nothing. Sizes are read as pixel dimensions,
     * and the TypedArray is recycled even if reading fails. The base class reads its own
     * attributes afterwards.
     */
    @Override
    public final void readAttributes(final AttributeSet set) {
        this.coinWidth = 0;
        this.coinHeight = 0;
        this.isAnimating = false;
        this.isFlipped = false;
        if (set != null) {
            final TypedArray obtainStyledAttributes = this.getContext().getTheme().obtainStyledAttributes(set, R.styleable.ScratchTokenAwardCoin, 0, 0);
            try {
                this.coinWidth = obtainStyledAttributes.getDimensionPixelSize(R.styleable.ScratchTokenAwardCoin_widthForImage, this.coinWidth);
                this.coinHeight = obtainStyledAttributes.getDimensionPixelSize(R.styleable.ScratchTokenAwardCoin_heightForImage, this.coinHeight);
            }
            finally {
                obtainStyledAttributes.recycle();
            }
        }
        super.readAttributes(set);
    }

    /**
     * Applies the scale to both axes immediately and records it in maxScale.
     */
    public void setMaxScale(final float maxScale) {
        this.setScaleX(maxScale);
        this.setScaleY(maxScale);
        this.maxScale = maxScale;
    }

    /**
     * The cast throws ClassCastException for any other MultiplierData subclass, and null is stored
     * without loading anything. Bitmaps load only when both sizes are non-zero and coinBitmap is
     * still null. The first successful call therefore fixes all three images, and later calls
     * change only multiplierData. Only the plain coin is shown; the flipped and front bitmaps are
     * just held in fields.
     */
    public void setMultiplierData(final MultiplierData multiplierData) {
        this.multiplierData = (ScratchGameMultiplierData)multiplierData;
        if (multiplierData != null && this.coinWidth != 0 && this.coinHeight != 0) {
            Timber.d(" initForXML Scratch coin width : %s and height: %s", this.coinWidth, this.coinHeight);
            final int coinWidth = this.coinWidth;
            final int coinHeight = this.coinHeight;
            if (this.coinBitmap == null) {
                this.coinBitmap = AnimateUtils.loadScaledBitmap(this.getResources(), this.multiplierData.coinResId, coinWidth, coinHeight);
                this.flippedCoinBitmap = AnimateUtils.loadScaledBitmap(this.getResources(), this.multiplierData.flippedCoinResId, coinWidth, coinHeight);
                this.frontCoinBitmap = AnimateUtils.loadScaledBitmap(this.getResources(), this.multiplierData.frontCoinResId, coinWidth, coinHeight);
                this.setImageBitmap(this.coinBitmap);
            }
        }
    }
}
