/*
 * Stand-in for the Open Measurement SDK build under com.iab.omid.library.jungroup (not served):
 * the measurement's global state: a and b_3 are set while it runs, c holds its last state.
 */
package com.iab.omid.library.jungroup.b;

public final class b {
    public static final b d = new b();

    public boolean a;
    public boolean b_3;
    public Object c;

    private b() {
    }
}
