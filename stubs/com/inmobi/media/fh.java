/*
 * Stand-in for InMobi's fh (not served by Maven Central): a takes an audio focus change of the
 * player it stands for (here: logs it).
 */
package com.inmobi.media;

import android.util.Log;

public class fh {
    public static void a(fh player, int focusChange) {
        Log.d("InMobi", "audio focus change " + focusChange);
    }
}
