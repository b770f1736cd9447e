/*
 * Stand-in for the Open Measurement SDK build under com.iab.omid.library.jungroup (not served):
 * the session itself: d holds the ad view, c the friendly obstructions, e the publisher that
 * speaks to the session's web view, g_3 is set once the session is finished. A new session is
 * registered with b.a_2.c; a started one is active there.
 */
package com.iab.omid.library.jungroup.adsession;

import android.view.View;
import com.iab.omid.library.jungroup.e.a_2;
import java.util.ArrayList;
import java.util.List;

public class l extends AdSession {
    /** A view over the ad with its purpose and reason. */
    public static final class Obstruction {
        public final a_2 view;
        public final FriendlyObstructionPurpose purpose;
        public final String detailedReason;

        Obstruction(View view, FriendlyObstructionPurpose purpose, String detailedReason) {
            this.view = new a_2(view);
            this.purpose = purpose;
            this.detailedReason = detailedReason;
        }
    }

    public final AdSessionConfiguration configuration;
    public final AdSessionContext context;
    public final List<Obstruction> c = new ArrayList<>();
    public a_2 d = new a_2(null);
    public com.iab.omid.library.jungroup.publisher.a_2 e;
    public boolean f;
    public boolean g_3;

    l(AdSessionConfiguration configuration, AdSessionContext context) {
        this.configuration = configuration;
        this.context = context;
        this.e = new com.iab.omid.library.jungroup.publisher.a_2(context.webView);
        com.iab.omid.library.jungroup.b.a_2.c.a.add(this);
    }

    /** Starts the session once: it becomes active and its web view is told. */
    @Override
    public void a() {
        if (f || g_3) {
            return;
        }
        f = true;
        com.iab.omid.library.jungroup.b.a_2 registry = com.iab.omid.library.jungroup.b.a_2.c;
        boolean hadActiveSessions = registry.b();
        registry.b.add(this);
        if (!hadActiveSessions) {
            View adView = b();
            com.iab.omid.library.jungroup.b.g.a().a(adView == null ? null : adView.getContext());
        }
        com.iab.omid.library.jungroup.b.f_2.a.a(e.c(), "startSession");
    }

    @Override
    public void addFriendlyObstruction(View view, FriendlyObstructionPurpose purpose, String detailedReason) {
        if (g_3) {
            return;
        }
        com.iab.omid.library.jungroup.d.c_2.a(view, "FriendlyObstruction is null");
        if (a(view) == null) {
            c.add(new Obstruction(view, purpose, detailedReason));
        }
    }

    /** The registered obstruction for the view, or null. */
    public Obstruction a(View view) {
        for (Obstruction obstruction : c) {
            if (obstruction.view.get() == view) {
                return obstruction;
            }
        }
        return null;
    }

    /** The ad view, or null. */
    public View b() {
        return d.get();
    }
}
