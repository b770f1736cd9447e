/*
 * Stand-in for InMobi's da (not served by Maven Central): a closes an ad's view on its own
 * (here: logs it).
 */
package com.inmobi.media;

import android.util.Log;

public class da {
    public static void a(da autoClose) {
        Log.d("InMobi", "auto close");
    }
}
