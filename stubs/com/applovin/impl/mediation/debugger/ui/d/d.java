/*
 * Stand-in for AppLovin's mediation debugger internals (older SDKs; AppLovin 13.1.0, the only
 * version served, no longer holds these classes): d is the debugger's list adapter, a_2 its item
 * click listener, told of the section and item tapped.
 */
package com.applovin.impl.mediation.debugger.ui.d;

public class d {

    public interface a_2 {
        void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 section, c_2 item);
    }
}
