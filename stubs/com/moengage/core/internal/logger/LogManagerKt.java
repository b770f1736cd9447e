/*
 * Stand-in for MoEngage's LogManager.kt (not served by Maven Central): b maps a log level to the
 * name the remote log gives it.
 */
package com.moengage.core.internal.logger;

import java.util.HashMap;
import java.util.Map;

public final class LogManagerKt {
    public static final Map<Integer, String> b = new HashMap<>();

    static {
        b.put(0, "no_log");
        b.put(1, "error");
        b.put(2, "warn");
        b.put(3, "info");
        b.put(4, "debug");
        b.put(5, "verbose");
    }

    private LogManagerKt() {
    }
}
