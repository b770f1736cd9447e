/*
 * Stand-in for AppLovin's mediation debugger internals (older SDKs; AppLovin 13.1.0, the only
 * version served, no longer holds these classes): a_2 is a section of the debugger's list.
 */
package com.applovin.impl.mediation.debugger.ui.d;

public class a_2 {
}
