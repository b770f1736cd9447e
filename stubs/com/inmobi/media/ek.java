/*
 * Stand-in for an InMobi internal (com.inmobi.media.ek; InMobi is not served by Maven Central): its
 * a_2 is told when an ad view is seen (impressed).
 */
package com.inmobi.media;

import android.view.View;

public class ek {

    public interface a_2 {
        void onImpressed(View view, Object ad);
    }
}
