/*
 * Serializable holder of a multiplier value, with a helper that resolves a drawable id by resource
 * name.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base;

import androidx.annotation.DrawableRes;

import java.io.Serializable;

import pch.apps.libraries.ui.utils.ResourceHandler;
import pch.apps.pchsweeps.R;

public class MultiplierData implements Serializable {

    public final int multiplier;


    public MultiplierData(int val) {

        this.multiplier = val;
    }

    public static Integer getDrawableResId(String resName, ResourceHandler handler) {
        @DrawableRes final int resId = handler.getDrawableId(resName);
        // When the handler gives 0, the id for tokens_awarded_2x is returned in its place.
        return resId == 0 ? R.drawable.tokens_awarded_2x : resId;
    }
}
