/*
 * Stand-in for AppLovin's mediation debugger internals (older SDKs; AppLovin 13.1.0, the only
 * version served, no longer holds these classes): d is a list screen of the debugger's entries; c
 * is its item click, told of the listed entries, the section and the item tapped. The debugger is
 * not opened here, so it does nothing.
 */
package com.applovin.impl.mediation.debugger.ui.a;

import com.applovin.impl.sdk.o;

import java.util.List;

public class d {

    public static void c(d owner, List<?> entries, o sdk,
            com.applovin.impl.mediation.debugger.ui.d.a_2 section,
            com.applovin.impl.mediation.debugger.ui.d.c_2 item) {
    }
}
