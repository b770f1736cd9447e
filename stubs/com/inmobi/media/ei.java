/*
 * Stand-in for InMobi's ei (not served by Maven Central): c takes a visibility change of the views
 * it tracks (here: logs the counts).
 */
package com.inmobi.media;

import android.util.Log;

import java.util.List;

public class ei {
    public static void c(ei tracker, List<Integer> visible, List<Integer> invisible) {
        Log.d("InMobi", "visible " + (visible == null ? 0 : visible.size())
                + ", invisible " + (invisible == null ? 0 : invisible.size()));
    }
}
