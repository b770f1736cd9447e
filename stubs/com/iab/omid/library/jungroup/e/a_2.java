/*
 * Stand-in for the Open Measurement SDK build under com.iab.omid.library.jungroup (not served):
 * a weak reference to a view.
 */
package com.iab.omid.library.jungroup.e;

import android.view.View;
import java.lang.ref.WeakReference;

public class a_2 extends WeakReference<View> {
    public a_2(View view) {
        super(view);
    }
}
