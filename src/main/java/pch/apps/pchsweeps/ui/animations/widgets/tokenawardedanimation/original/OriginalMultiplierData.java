/*
 * Multiplier data that also resolves the drawable for its value at construction.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.original;

import pch.apps.libraries.ui.utils.ResourceHandler;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.MultiplierData;

public class OriginalMultiplierData extends MultiplierData {

    public final int drawableResId;

    public OriginalMultiplierData(int val, ResourceHandler handler) {
        super(val);
        // The name is built from the value, so 3 looks up tokens_awarded_3x, and a name the
        // handler gives 0 for falls back as in getDrawableResId.
        this.drawableResId = getDrawableResId("tokens_awarded_" + val + "x", handler);
    }
}
