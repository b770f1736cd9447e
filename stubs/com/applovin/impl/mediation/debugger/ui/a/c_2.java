/*
 * Stand-in for AppLovin's mediation debugger internals (older SDKs; AppLovin 13.1.0, the only
 * version served, no longer holds these classes): c_2 is an ad unit's details screen; a is its item
 * click, told of the ad unit, the section and the item tapped. The debugger is not opened here, so
 * it does nothing.
 */
package com.applovin.impl.mediation.debugger.ui.a;

import com.applovin.impl.sdk.o;

public class c_2 {

    public static void a(c_2 owner, o sdk, com.applovin.impl.mediation.debugger.b.a.a_2 adUnit,
            com.applovin.impl.mediation.debugger.ui.d.a_2 section,
            com.applovin.impl.mediation.debugger.ui.d.c_2 item) {
    }
}
