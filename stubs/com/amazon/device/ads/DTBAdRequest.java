/*
 * Stand-in for Amazon Publisher Services' DTBAdRequest (not served by Maven Central): the
 * interstitial helper sets the size it bids for and loads; the callback hears, on the main
 * thread, a bid for those sizes, or a REQUEST_ERROR failure when no size with a slot was set.
 */
package com.amazon.device.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DTBAdRequest {
    private final List<DTBAdSize> sizes = new ArrayList<>();

    public void setSizes(DTBAdSize... sizes) {
        this.sizes.clear();
        this.sizes.addAll(Arrays.asList(sizes));
    }

    public void loadAd(DTBAdCallback callback) {
        final List<DTBAdSize> requested = new ArrayList<>();
        for (DTBAdSize size : sizes) {
            if (size.getSlotUUID() != null) requested.add(size);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (requested.isEmpty()) {
                callback.onFailure(new AdError(AdError.ErrorCode.REQUEST_ERROR, "No ad size with a slot was set"));
            } else {
                callback.onSuccess(new DTBAdResponse(requested));
            }
        });
    }
}
