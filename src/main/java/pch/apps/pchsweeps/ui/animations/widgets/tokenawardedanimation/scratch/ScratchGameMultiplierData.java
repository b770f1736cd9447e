/*
 * Resolves the three scratch-coin drawables for a multiplier by building their names from n. For n
 * = 2 the names are scratch_coin_2x, scratch_coin_flipped_2x and scratch_coin_front_2x, each
 * looked up through the resource handler.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.scratch;

import pch.apps.libraries.ui.utils.ResourceHandler;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.MultiplierData;

public class ScratchGameMultiplierData extends MultiplierData
{
    public final int coinResId;
    public final int flippedCoinResId;
    public final int frontCoinResId;

    public ScratchGameMultiplierData(final int n, final ResourceHandler resourceHandler) {
        super(n);
        this.coinResId = MultiplierData.getDrawableResId("scratch_coin_" + n + "x", resourceHandler);
        this.flippedCoinResId = MultiplierData.getDrawableResId("scratch_coin_flipped_" + n + "x", resourceHandler);
        this.frontCoinResId = MultiplierData.getDrawableResId("scratch_coin_front_" + n + "x", resourceHandler);
    }
}
