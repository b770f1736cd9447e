/*
 * Stand-in for Amazon Publisher Services' DTBAdResponse (not served by Maven Central): the bid
 * that a request got, for the sizes that it asked for.
 */
package com.amazon.device.ads;

import java.util.Collections;
import java.util.List;

public class DTBAdResponse {
    private final List<DTBAdSize> sizes;

    DTBAdResponse(List<DTBAdSize> sizes) {
        this.sizes = Collections.unmodifiableList(sizes);
    }

    public List<DTBAdSize> getDTBAds() {
        return sizes;
    }
}
