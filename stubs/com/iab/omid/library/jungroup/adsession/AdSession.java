/*
 * Stand-in for the Open Measurement SDK build under com.iab.omid.library.jungroup (not served):
 * a measurement session of one ad: made from its configuration and context, started with a(),
 * told of the views over the ad that are no obstruction. The one kind of session is l.
 */
package com.iab.omid.library.jungroup.adsession;

import android.view.View;

public abstract class AdSession {
    public static AdSession createAdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        com.iab.omid.library.jungroup.d.c_2.a(configuration, "AdSessionConfiguration is null");
        com.iab.omid.library.jungroup.d.c_2.a(context, "AdSessionContext is null");
        return new l(configuration, context);
    }

    /** Starts the session. */
    public abstract void a();

    public abstract void addFriendlyObstruction(View view, FriendlyObstructionPurpose purpose, String detailedReason);
}
