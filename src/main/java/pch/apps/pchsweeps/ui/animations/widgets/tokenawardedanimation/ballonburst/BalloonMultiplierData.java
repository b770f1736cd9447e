/*
 * Holds the multiplier count together with a seal drawable id, looked up by name from that count
 * through getDrawableResId; count 3 looks up "tokens_awarded_3x".
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.ballonburst;

import pch.apps.libraries.ui.utils.ResourceHandler;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.MultiplierData;

public class BalloonMultiplierData extends MultiplierData {
    public final int sealImageResId;

    public BalloonMultiplierData(int count, ResourceHandler resourceHandler) {
        super(count);
        sealImageResId = getDrawableResId("tokens_awarded_" + count + "x", resourceHandler);
    }

}
