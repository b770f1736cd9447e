/*
 * Stand-in for Amazon Publisher Services' DTBAdSize (not served by Maven Central): the size and
 * slot that an interstitial bid request asks for; the interstitial helper builds a video size
 * (320x480) or a static interstitial size, each for its slot.
 */
package com.amazon.device.ads;

public class DTBAdSize {
    private final int width;
    private final int height;
    private final String slotUUID;

    public DTBAdSize(int width, int height, String slotUUID) {
        this.width = width;
        this.height = height;
        this.slotUUID = slotUUID;
    }

    public String getSlotUUID() {
        return slotUUID;
    }

    /** A video interstitial of the given size. */
    public static class DTBVideo extends DTBAdSize {
        public DTBVideo(int width, int height, String slotUUID) {
            super(width, height, slotUUID);
        }
    }

    /** A static interstitial, full screen (no fixed size). */
    public static class DTBInterstitialAdSize extends DTBAdSize {
        public DTBInterstitialAdSize(String slotUUID) {
            super(0, 0, slotUUID);
        }
    }
}
