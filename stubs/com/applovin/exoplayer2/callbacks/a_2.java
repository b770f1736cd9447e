/*
 * Stand-in for the ExoPlayer copy bundled in older AppLovin SDKs (com.applovin.exoplayer2; AppLovin
 * 13.1.0, the only version served, no longer holds it): a_2 is the analytics collector (ExoPlayer's
 * AnalyticsCollector), whose posted events tell a player listener of the event. No player runs
 * here; the event time and listener are taken as they come (the listener type, b, lives in the
 * sources).
 */
package com.applovin.exoplayer2.callbacks;

public final class a_2 {
    private a_2() {
    }

    public static void j(Object eventTime, long positionMs, Object listener) {
    }

    public static void N(Object eventTime, com.applovin.exoplayer2.h.ad trackGroups,
            com.applovin.exoplayer2.j.h trackSelections, Object listener) {
    }

    public static void e0(Object eventTime, com.applovin.exoplayer2.ab mediaItem, int reason, Object listener) {
    }

    public static void W(Object eventTime, boolean playWhenReady, int reason, Object listener) {
    }

    public static void d(Object eventTime, boolean playWhenReady, int playbackState, Object listener) {
    }

    public static void y(Object eventTime, int width, int height, Object listener) {
    }

    public static void z(Object eventTime, Object output, long renderTimeMs, Object listener) {
    }
}
