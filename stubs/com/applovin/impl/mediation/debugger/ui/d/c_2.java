/*
 * Stand-in for AppLovin's mediation debugger internals (older SDKs; AppLovin 13.1.0, the only
 * version served, no longer holds these classes): c_2 is an item of the debugger's list.
 */
package com.applovin.impl.mediation.debugger.ui.d;

public class c_2 {
}
