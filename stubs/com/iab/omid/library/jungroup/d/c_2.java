/*
 * Stand-in for the Open Measurement SDK build under com.iab.omid.library.jungroup (not served):
 * the argument and state checks.
 */
package com.iab.omid.library.jungroup.d;

import com.iab.omid.library.jungroup.adsession.l;

public final class c_2 {
    private c_2() {
    }

    /** Throws IllegalArgumentException with the message when the value is null or an empty string. */
    public static void a(Object value, String message) {
        if (value == null || (value instanceof String && ((String) value).isEmpty())) {
            throw new IllegalArgumentException(message);
        }
    }

    /** Throws IllegalStateException unless the session is started and not finished. */
    public static void b(l session) {
        if (session.g_3) {
            throw new IllegalStateException("AdSession is finished");
        }
        if (!session.f) {
            throw new IllegalStateException("AdSession is not started");
        }
    }
}
