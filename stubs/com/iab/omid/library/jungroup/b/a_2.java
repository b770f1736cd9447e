/*
 * Stand-in for the Open Measurement SDK build under com.iab.omid.library.jungroup (not served):
 * the registry of sessions: a holds every session not finished, b the started ones.
 */
package com.iab.omid.library.jungroup.b;

import com.iab.omid.library.jungroup.adsession.l;
import java.util.ArrayList;

public final class a_2 {
    public static final a_2 c = new a_2();

    public final ArrayList<l> a = new ArrayList<>();
    public final ArrayList<l> b = new ArrayList<>();

    private a_2() {
    }

    /** Whether any session is active. */
    public boolean b() {
        return b.size() > 0;
    }
}
