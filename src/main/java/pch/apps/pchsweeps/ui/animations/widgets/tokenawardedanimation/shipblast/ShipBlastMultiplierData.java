/*
 * Adds to MultiplierData the drawable id for a multiplier's label, looked up by name. For example,
 * multiplier 3 resolves the drawable named "tokens_awarded_3x" through the resource handler.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.shipblast;

import pch.apps.libraries.ui.utils.ResourceHandler;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.MultiplierData;

public class ShipBlastMultiplierData extends MultiplierData
{
    public final int labelResId;

    public ShipBlastMultiplierData(int multiplier, ResourceHandler resourceHandler)
    {
        super(multiplier);

        labelResId = MultiplierData.getDrawableResId("tokens_awarded_" + multiplier + "x", resourceHandler);
    }
}
