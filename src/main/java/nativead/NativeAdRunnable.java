/*
 * A Runnable that holds a LevelPlayNativeAd and an AdInfo. When run, it passes both to one of two
 * static methods on LevelPlayNativeAd: e for code 0, c for every other code.
 */
package nativead;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public final class NativeAdRunnable implements Runnable {
    // Selects which of the bundled callbacks this instance runs.
    public final int initialValue;
    public final LevelPlayNativeAd dispose;
    public final AdInfo adInfo;

    public NativeAdRunnable(LevelPlayNativeAd dispose, AdInfo adInfo, int initialValue) {
        this.initialValue = initialValue;
        this.dispose = dispose;
        this.adInfo = adInfo;
    }

    @Override
    public final void run() {
        // The ad and its info are passed on together unchanged, and neither is checked for null
        // here.
        LevelPlayNativeAd levelPlayNativeAd = this.dispose;
        AdInfo adInfo = this.adInfo;
        switch (this.initialValue) {
            case 0:
                LevelPlayNativeAd.e(levelPlayNativeAd, adInfo);
                return;
            default:
                LevelPlayNativeAd.c(levelPlayNativeAd, adInfo);
                return;
        }
    }
}
