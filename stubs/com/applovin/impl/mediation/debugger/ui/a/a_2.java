/*
 * Stand-in for AppLovin's mediation debugger internals (older SDKs; AppLovin 13.1.0, the only
 * version served, no longer holds these classes): a_2 is the ad units list screen. b is its item
 * click (opens an ad unit's details), c fills the details screen once created, d is told its dialog
 * was shown. The debugger is not opened here, so these do nothing.
 */
package com.applovin.impl.mediation.debugger.ui.a;

import android.content.DialogInterface;

import com.applovin.impl.sdk.o;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;

public class a_2 {

    public static void b(a_2 owner, o sdk, com.applovin.impl.mediation.debugger.b.a.a_2 adUnit,
            com.applovin.impl.mediation.debugger.b.a.b adUnitConfig,
            com.applovin.impl.mediation.debugger.ui.d.a_2 section,
            com.applovin.impl.mediation.debugger.ui.d.c_2 item) {
    }

    public static void c(com.applovin.impl.mediation.debugger.ui.d.c_2 item,
            com.applovin.impl.mediation.debugger.b.a.a_2 adUnit,
            com.applovin.impl.mediation.debugger.b.a.b adUnitConfig, o sdk,
            MaxDebuggerAdUnitDetailActivity activity) {
    }

    public static void d(a_2 owner, DialogInterface dialog) {
    }
}
