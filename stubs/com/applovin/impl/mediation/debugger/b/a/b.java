/*
 * Stand-in for AppLovin's mediation debugger internals (older SDKs; AppLovin 13.1.0, the only
 * version served, no longer holds these classes): b is an ad unit's configuration as the debugger
 * lists it.
 */
package com.applovin.impl.mediation.debugger.b.a;

public class b {
}
