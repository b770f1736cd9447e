/*
 * Coin image view whose rotation and scale range come from XML attributes. BaseTokenAwardAnimation
 * saves each coin's laid-out position into originalPosition, then reads the angle, scales and size
 * to build the coin's fly-in animator.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import pch.apps.pchsweeps.R;

public class BaseTokenAwardCoin extends AppCompatImageView implements Repositionable
{
    public static final float[] STEP_FRACTIONS = { 0.0f, 0.07f, 0.12f, 0.30f };
    /**
     * Null until the first layout pass saves it; while null, the coin flies in from zero offset.
     */
    public Point originalPosition;
    public int   coinAngle;
    public float initScale;
    public float finalScale;
    public int colorIndex;
    public int style;
    public int variant;
    
    public BaseTokenAwardCoin (Context context, AttributeSet attrs)
    {
        super(context, attrs);
        readAttributes(attrs);
    }
    
    
    /**
     * Defaults are set first and then overridden by any attributes present. A coin with no
     * attributes grows from scale 0 to 1 with no spin, and a null set keeps the defaults.
     */
    public void readAttributes (
            AttributeSet attrs
    )
    {
        coinAngle = 0;
        initScale = 0;
        finalScale = 1;
        colorIndex = 0;
        style = 3;
        variant = 0;
        if (attrs != null)
        {
            final TypedArray a = getContext().getTheme()
                                             .obtainStyledAttributes(attrs,
                                                     R.styleable.TokenAwardCoin,
                                                     0,
                                                     0
                                             );
            try
            {
                coinAngle = a.getInt(R.styleable.TokenAwardCoin_angle, coinAngle);
                colorIndex = a.getInt(R.styleable.TokenAwardCoin_colorIndex, colorIndex);
                initScale = a.getFloat(R.styleable.TokenAwardCoin_initScale, initScale);
                finalScale = a.getFloat(R.styleable.TokenAwardCoin_finalScale, finalScale);
                style = a.getInt(R.styleable.TokenAwardCoin_type, style);
                variant = a.getInt(R.styleable.TokenAwardCoin_variant, variant);
            } finally
            {
                // Recycled in finally so the typed array is released even when a read throws.
                a.recycle();
            }
        }
    }
    
    @Override
    public Point getOriginalPosition ()
    {
        return originalPosition;
    }
    
    public void setOriginalPosition (Point originalPosition)
    {
        this.originalPosition = originalPosition;
    }
    
    public int getCoinAngle ()
    {
        return coinAngle;
    }
    
    
    public float getInitScale ()
    {
        return initScale;
    }
    
    
    public float getFinalScale ()
    {
        return finalScale;
    }
    
    
    /**
     * Reports the current laid-out size, which is 0 before layout.
     */
    @Override
    public int getObjectHeight ()
    {
        return getHeight();
    }
    
    @Override
    public int getObjectWidth ()
    {
        return getWidth();
    }
}
