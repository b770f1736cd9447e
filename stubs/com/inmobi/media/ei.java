/*
 * Stand-in for InMobi's ei (not served by Maven Central): c takes a visibility change of the views
 * it tracks (here: logs the counts); b is told that an ad view was seen (impressed). No InMobi ad
 * runs here.
 */
package com.inmobi.media;

import android.util.Log;
import android.view.View;

import java.util.List;

public class ei {
    public static void c(ei tracker, List<Integer> visible, List<Integer> invisible) {
        Log.d("InMobi", "visible " + (visible == null ? 0 : visible.size())
                + ", invisible " + (invisible == null ? 0 : invisible.size()));
    }

    public static void b(View view, Object ad) {
    }
}
