/*
 * Stand-in for an InMobi internal (com.inmobi.media.ei; InMobi is not served by Maven Central): b
 * is told that an ad view was seen (impressed). No InMobi ad runs here.
 */
package com.inmobi.media;

import android.view.View;

public class ei {

    public static void b(View view, Object ad) {
    }
}
