/*
 * Stand-in for MoEngage's RemoteLogAdapter (not served by Maven Central): buffers the SDK's log
 * entries for the remote log. e is the buffer's lock, c the buffered entries, d their count since
 * the last send; c() hands the buffer on (here: logs how many entries it held and clears it).
 */
package com.moengage.core.internal.logger;

import android.util.Log;

import com.moengage.core.internal.model.logging.RemoteLog;

import java.util.ArrayList;
import java.util.List;

public class RemoteLogAdapter {
    public final Object e = new Object();
    public final List<RemoteLog> c = new ArrayList<>();
    public int d;

    public void c() {
        synchronized (e) {
            Log.d("MoEngage", "remote log: " + c.size() + " entries");
            c.clear();
            d = 0;
        }
    }
}
