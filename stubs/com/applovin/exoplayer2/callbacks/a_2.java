/*
 * Stand-in for the ExoPlayer copy bundled in older AppLovin SDKs (com.applovin.exoplayer2; AppLovin
 * 13.1.0, the only version served, no longer holds it): a_2 is the analytics collector (ExoPlayer's
 * AnalyticsCollector), whose posted events tell a player listener of the event. No player runs
 * here; the event time and listener are taken as they come (the listener type, b, lives in the
 * sources). i0 is the listener set's end-of-round event, which asks nothing of a listener.
 */
package com.applovin.exoplayer2.callbacks;

public final class a_2 {
    private a_2() {
    }

    /**
     * Every method in this stub has an empty body, so the listener passed last is never called and
     * the event is dropped, unlike ExoPlayer's AnalyticsCollector, where each posted event calls
     * the matching callback on the listener it is handed.
     */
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

    public static void K(Object eventTime, Exception exception, Object listener) {
    }

    public static void o(Object eventTime, Exception exception, Object listener) {
    }

    public static void T(Object eventTime, Exception exception, Object listener) {
    }

    public static void x(Object eventTime, Exception exception, Object listener) {
    }

    public static void A(Object eventTime, boolean flag, Object listener) {
    }

    public static void O(Object eventTime, boolean flag, Object listener) {
    }

    public static void Y(Object eventTime, boolean flag, Object listener) {
    }

    public static void i(Object eventTime, boolean flag, Object listener) {
    }

    public static void D(Object eventTime, int index, long positionMs, long durationMs, Object listener) {
    }

    public static void a0(Object eventTime, int index, long positionMs, long durationMs, Object listener) {
    }

    public static void r(Object eventTime, com.applovin.exoplayer2.h.j loadEventInfo, com.applovin.exoplayer2.h.m mediaLoadData, Object listener) {
    }

    public static void J(Object eventTime, com.applovin.exoplayer2.h.j loadEventInfo, com.applovin.exoplayer2.h.m mediaLoadData, Object listener) {
    }

    public static void L(Object eventTime, com.applovin.exoplayer2.h.j loadEventInfo, com.applovin.exoplayer2.h.m mediaLoadData, Object listener) {
    }

    public static void E(Object eventTime, String name, Object listener) {
    }

    public static void c(Object eventTime, String name, Object listener) {
    }

    public static void l(Object eventTime, com.applovin.exoplayer2.v format, com.applovin.exoplayer2.c.h decoderReuseEvaluation, Object listener) {
    }

    public static void F(Object eventTime, com.applovin.exoplayer2.v format, com.applovin.exoplayer2.c.h decoderReuseEvaluation, Object listener) {
    }

    public static void f0(Object eventTime, int reason, com.applovin.exoplayer2.an.e_2 oldPosition, com.applovin.exoplayer2.an.e_2 newPosition, Object listener) {
    }

    public static void G(Object eventTime, com.applovin.exoplayer2.c.e_2 decoderCounters, Object listener) {
    }

    public static void R(Object eventTime, com.applovin.exoplayer2.c.e_2 decoderCounters, Object listener) {
    }

    public static void s(Object eventTime, com.applovin.exoplayer2.c.e_2 decoderCounters, Object listener) {
    }

    public static void j0(Object eventTime, com.applovin.exoplayer2.c.e_2 decoderCounters, Object listener) {
    }

    public static void X(Object eventTime, int index, Object listener) {
    }

    public static void w(Object eventTime, int index, Object listener) {
    }

    public static void n(Object eventTime, int index, Object listener) {
    }

    public static void S(Object eventTime, int index, Object listener) {
    }

    public static void Z(Object eventTime, int index, Object listener) {
    }

    public static void h(Object eventTime, Object listener) {
    }

    public static void q(Object eventTime, Object listener) {
    }

    public static void I(Object eventTime, Object listener) {
    }

    public static void c0(Object eventTime, Object listener) {
    }

    public static void p(Object eventTime, Object listener) {
    }

    public static void P(Object eventTime, Object listener) {
    }

    public static void m(Object eventTime, Object listener) {
    }

    public static void C(Object eventTime, int index, long positionMs, Object listener) {
    }

    public static void U(Object eventTime, int index, long positionMs, Object listener) {
    }

    public static void H(Object eventTime, String name, long positionMs, long durationMs, Object listener) {
    }

    public static void t(Object eventTime, String name, long positionMs, long durationMs, Object listener) {
    }

    public static void i0(b listener, com.applovin.exoplayer2.l.m flags) {
    }
}
