/*
 * Coin view that fills in the abstract getters of its base by returning the base's stored original
 * position, angle and scales, along with its current laid-out width and height.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.original;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;

import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseTokenAwardCoin;

public class TokenAwardCoin extends BaseTokenAwardCoin {
    public TokenAwardCoin(final Context context, final AttributeSet attrs) {

        super(context, attrs);
    }

    /**
     * Width and height are the current layout sizes, so they are 0 before layout.
     */
    @Override
    public int getObjectWidth() {
        return getWidth();
    }

    @Override
    public int getObjectHeight() {
        return getHeight();
    }

    @Override
    public Point getOriginalPosition() {
        return originalPosition;
    }

    @Override
    public int getCoinAngle() {
        return coinAngle;
    }

    @Override
    public float getFinalScale() {
        return finalScale;
    }

    @Override
    public float getInitScale() {
        return initScale;
    }



    public static final int DEFAULT_VALUE = 0;
}
