/*
 * Interpolates Integer animation values linearly, truncating toward zero. For example, start 10
 * and end 0 at fraction 0.25 gives 10 + (int)(-2.5) = 8.
 */
package pch.apps.pchsweeps.animation;

import android.animation.TypeEvaluator;

public class IntegerEvaluator implements TypeEvaluator {
    public static IntegerEvaluator INSTANCE;

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        Integer start = (Integer) startValue;
        return Integer.valueOf(start.intValue() + ((int) (fraction * (((Integer) endValue).intValue() - start.intValue()))));
    }
}
