/*
 * Stand-in for AppLovin's bundled ExoPlayer class com.applovin.exoplayer2.m.m (AppLovin 13.1.0, the
 * only version served, no longer bundles ExoPlayer): the video frame release helper; a takes the default display's new refresh rate; b.a_2 is told when the default display changes.
 */
package com.applovin.exoplayer2.m;

import android.view.Display;

public class m {
    public long vsyncDurationNs = -1L;

    public static void a(m helper, Display display) {
        if (display != null) {
            helper.vsyncDurationNs = (long) (1000000000L / display.getRefreshRate());
        } else {
            helper.vsyncDurationNs = -1L;
        }
    }

    public static class b {
        public interface a_2 {
            void onDefaultDisplayChanged(Display display);
        }
    }
}
