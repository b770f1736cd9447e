/*
 * Stand-in for the Open Measurement SDK build under com.iab.omid.library.jungroup (not served):
 * the media events of a video ad's session (a): its start with duration and volume, and the
 * user's interactions, published to the session's web view.
 */
package com.iab.omid.library.jungroup.adsession.media;

import com.iab.omid.library.jungroup.adsession.l;
import com.iab.omid.library.jungroup.b.f_2;
import com.iab.omid.library.jungroup.d.c_2;
import org.json.JSONException;
import org.json.JSONObject;

public final class b {
    public final l a;

    public b(l session) {
        this.a = session;
    }

    /** The video started: its duration and the player's volume (0 to 1). */
    public void a(float duration, float mediaPlayerVolume) {
        if (duration <= 0f) {
            throw new IllegalArgumentException("Invalid Media duration");
        }
        if (mediaPlayerVolume < 0f || mediaPlayerVolume > 1f) {
            throw new IllegalArgumentException("Invalid Media volume");
        }
        c_2.b(a);
        JSONObject data = new JSONObject();
        try {
            data.put("duration", duration);
            data.put("mediaPlayerVolume", mediaPlayerVolume);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        f_2.a.a(a.e.c(), "start", data);
    }

    public void a(a_2 interactionType) {
        c_2.a(interactionType, "InteractionType is null");
        c_2.b(a);
        JSONObject data = new JSONObject();
        try {
            data.put("interactionType", interactionType.name().toLowerCase(java.util.Locale.US));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        f_2.a.a(a.e.c(), "adUserInteraction", data);
    }
}
