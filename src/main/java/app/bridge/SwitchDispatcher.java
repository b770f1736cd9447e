/*
 * Picks one of many fixed behaviours by an integer id set once in the constructor, and exposes
 * them through a set of single-method interfaces from RxJava, Firebase components and the applovin
 * exoplayer2 packages, so one instance can be handed to any of those callers. Each interface
 * method reads the same final id on its own and switches on it, so one number means unrelated
 * things in different methods. Most branches only forward their arguments to a static factory or
 * method, or write a log line. In each switch, an id that is not listed takes the default branch
 * instead of failing.
 */
package app.bridge;

import android.net.Uri;
import android.os.Bundle;

import com.applovin.exoplayer2.d.d0;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.e.d;
import com.applovin.exoplayer2.e.g.e_2;
import com.applovin.exoplayer2.e.h.c_2;
import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.i.ac;
import com.applovin.exoplayer2.e.i.w_2;
import com.applovin.exoplayer2.e.l;
import com.applovin.exoplayer2.g.e.g;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.l.h;
import com.applovin.exoplayer2.l.m;
import com.applovin.exoplayer2.l.p;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;

import io.reactivex.functions.Action;

import java.util.Map;

import rx.functions.Action1;
import rx.internal.util.ScalarSynchronousSingle;

import timber.log.Timber;

public final class SwitchDispatcher implements Action, p.b, g_2.a_2, h, com.applovin.exoplayer2.d.h.a_2, l, g.a_2,
        Action1, ComponentFactory {
    /**
     * Fixed for the instance's life and read by every switching method; for example id 7 makes
     * createExtractors return com.applovin.exoplayer2.e.b.b.d(), while call with id 7 logs the GMT
     * message.
     */
    public final int id;

    /**
     * Ids 1 and 23 to 28 each go to their own static bundle reader; every other id, including 0
     * and 2, uses com.applovin.exoplayer2.m.b.b. The bundle is passed on unchanged.
     */
    @Override
    public g_2 fromBundle(Bundle bundle) {
        switch (this.id) {
            case 1:
                return com.applovin.exoplayer2.b.d.b(bundle);
            case 23:
                return com.applovin.exoplayer2.h.a.a_2.b(bundle);
            case 24:
                return com.applovin.exoplayer2.h.a.a_2.a_3.b(bundle);
            case 25:
                return com.applovin.exoplayer2.i.a_2.b(bundle);
            case 26:
                return com.applovin.exoplayer2.j.c_2.c_3.d(bundle);
            case 27:
                return com.applovin.exoplayer2.j.c_2.e_2.b(bundle);
            case 28:
                return com.applovin.exoplayer2.j.i.b(bundle);
            default:
                return com.applovin.exoplayer2.m.b.b(bundle);
        }
    }

    /**
     * Does not read id. The listener must be a com.applovin.exoplayer2.callbacks.b, or the cast
     * throws ClassCastException, and flags goes to a_2.i0 unchanged.
     */
    @Override
    public void invoke(Object listener, m flags) {
        com.applovin.exoplayer2.callbacks.a_2.i0((com.applovin.exoplayer2.callbacks.b) listener, flags);
    }

    // Resumes with a single empty string after an error.
    public Object fallbackToEmpty(Object error) {
        // The error argument is never read, and id 0 gets the same result as any other id.
        if (this.id == 0) {
            return ScalarSynchronousSingle.create("");
        }
        return ScalarSynchronousSingle.create("");
    }

    /**
     * The argument must be a com.applovin.exoplayer2.d.g.a_2, or the cast throws. Id 2 calls b(),
     * id 3 calls c(), and any other id calls a().
     */
    @Override
    public void accept(Object dispatcher) {
        switch (this.id) {
            case 2:
                ((com.applovin.exoplayer2.d.g.a_2) dispatcher).b();
                return;
            case 3:
                ((com.applovin.exoplayer2.d.g.a_2) dispatcher).c();
                return;
            default:
                ((com.applovin.exoplayer2.d.g.a_2) dispatcher).a();
                return;
        }
    }

    /**
     * Ids 6 to 10 and 12 to 20 each return their own static extractor array. Id 11 has no case
     * here, so it falls to b0_2.b() along with every other unlisted id.
     */
    @Override
    public h_2[] createExtractors() {
        switch (this.id) {
            case 6:
                return com.applovin.exoplayer2.e.a.a_2.e();
            case 7:
                return com.applovin.exoplayer2.e.b.b.d();
            case 8:
                return com.applovin.exoplayer2.e.c.b.e();
            case 9:
                return d.i();
            case 10:
                return com.applovin.exoplayer2.e.f.d.e();
            case 12:
                return e_2.e();
            case 13:
                return com.applovin.exoplayer2.e.g.g.g();
            case 14:
                return c_2.b();
            case 15:
                return com.applovin.exoplayer2.e.i.a_2.b();
            case 16:
                return ac.e();
            case 17:
                return com.applovin.exoplayer2.e.i.c_2.b();
            case 18:
                return com.applovin.exoplayer2.e.i.e_2.b();
            case 19:
                return w_2.b();
            case 20:
                return com.applovin.exoplayer2.e.j.a_2.d();
            default:
                return b0_2.b();
        }
    }

    /**
     * Ids 0, 2 and 3 build a new registrar on each call and use the factory of the first component
     * it lists. Any id above 3, or below 0, builds the user agent publisher.
     */
    @Override
    public Object create(ComponentContainer componentContainer) {
        switch (this.id) {
            case 0:
                // The container is handed straight to that factory, so whatever it needs must
                // already be registered there.
                return new TransportRegistrar().getComponents().get(0).getFactory().create(componentContainer);
            case 1:
                // The heart beat controller's own component builds it from the container's context,
                // the app's persistence key, its heart beat consumers and its user agent publisher.
                return com.google.firebase.heartbeatinfo.DefaultHeartBeatController.component().getFactory().create(componentContainer);
            case 2:
                return new com.google.firebase.installations.FirebaseInstallationsRegistrar().getComponents().get(0).getFactory().create(componentContainer);
            case 3:
                return new com.google.firebase.messaging.FirebaseMessagingRegistrar().getComponents().get(0).getFactory().create(componentContainer);
            default:
                return com.google.firebase.platforminfo.DefaultUserAgentPublisher.component().getFactory().create(componentContainer);
        }
    }

    /**
     * All branches make the same call and pass this instance, so the id chosen at construction
     * reaches b0_2.a along with the uri and the map.
     */
    @Override
    public h_2[] a(Uri uri, Map map) {
        h_2[] extractors;
        switch (this.id) {
            case 6:
                extractors = b0_2.a(this, uri, map);
                return extractors;
            case 7:
                extractors = b0_2.a(this, uri, map);
                return extractors;
            case 8:
                extractors = b0_2.a(this, uri, map);
                return extractors;
            case 9:
                extractors = b0_2.a(this, uri, map);
                return extractors;
            case 10:
                extractors = b0_2.a(this, uri, map);
                return extractors;
            case 12:
                extractors = b0_2.a(this, uri, map);
                return extractors;
            case 13:
                extractors = b0_2.a(this, uri, map);
                return extractors;
            case 14:
                extractors = b0_2.a(this, uri, map);
                return extractors;
            case 15:
                extractors = b0_2.a(this, uri, map);
                return extractors;
            case 16:
                extractors = b0_2.a(this, uri, map);
                return extractors;
            case 17:
                extractors = b0_2.a(this, uri, map);
                return extractors;
            case 18:
                extractors = b0_2.a(this, uri, map);
                return extractors;
            case 19:
                extractors = b0_2.a(this, uri, map);
                return extractors;
            case 20:
                extractors = b0_2.a(this, uri, map);
                return extractors;
            default:
                extractors = b0_2.a(this, uri, map);
                return extractors;
        }
    }

    @Override
    public void release() {
        // Runs for every id, since this method does not switch.
        d0.a();
    }

    /**
     * The five ints are passed on unchanged. Id 11 uses com.applovin.exoplayer2.e.f.d.f, and every
     * other id uses g.c.
     */
    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        boolean matches;
        switch (this.id) {
            case 11:
                matches = com.applovin.exoplayer2.e.f.d.f(majorVersion, id0, id1, id2, id3);
                return matches;
            default:
                matches = g.c(majorVersion, id0, id1, id2, id3);
                return matches;
        }
    }

    /**
     * Only logs at debug level. Ids 0, 2 and every unlisted id log under the SPLASH_INIT_PROCESS
     * tag, and id 1 uses Timber's default tag.
     */
    @Override
    public void run() {
        switch (this.id) {
            case 0:
                Timber.tag("SPLASH_INIT_PROCESS").d("Not new install, not sending event");
                return;
            case 1:
                Timber.d("Phase POST-FINAL: Analytics updated correctly");
                return;
            case 2:
                Timber.tag("SPLASH_INIT_PROCESS").d("App not starting so not sending visit events");
                return;
            default:
                Timber.tag("SPLASH_INIT_PROCESS").d("No SSO error found or no SSO at all");
                return;
        }
    }

    /**
     * The id is not checked, so any int is accepted and unknown values take each switch's default
     * branch.
     */
    public SwitchDispatcher(int id) {
        this.id = id;
    }

    @Override
    public void call(Object value) {
        // Error callbacks. Most ids log value as a Throwable, which throws ClassCastException if it
        // is anything else. Ids 1, 3 and 10 to 15 without a cast log only a message. Ids 17 to 21
        // drop the value silently.
        switch (this.id) {
            case 0:
                Timber.e((Throwable) value, "There was an error while fetching the timeout for app lovin max ");
                return;
            case 1:
                Timber.e("Could not get user URL credentials");
                return;
            case 2:
                Timber.e((Throwable) value, "There was an error while calling processing Grand Prize sub screen");
                return;
            case 3:
                Timber.e("Error while preparing appwall ");
                return;
            case 4:
                Timber.e((Throwable) value, "There was an error while processing the ad events!");
                return;
            case 5:
                Timber.e((Throwable) value, "There was an error while notifying the compliance API or storing the doNotSellFlag from sourcePoint");
                return;
            case 6:
                Timber.e((Throwable) value, "There was an error while notifying the compliance API");
                return;
            case 7:
                Timber.e((Throwable) value, "There was an issue while getting the GMT ");
                return;
            case 8:
                Timber.e((Throwable) value, "There was an error while storing the privacy manager timestamp");
                return;
            case 9:
                Timber.e((Throwable) value, "Error trying to log event");
                return;
            case 10:
                Timber.e("Error while retrieving the blocked user redirect URL");
                return;
            // Id 11 casts value to Throwable and logs it together with its message.
            case 11:
                Timber.e((Throwable) value, "There was an error while processing permissions dialog event!");
                return;
            case 12:
                Timber.e("Error while retrieving the blocked user redirect URL");
                return;
            case 13:
                Timber.e("Error while retrieving the blocked user redirect URL");
                return;
            case 14:
                Timber.e("Error while retrieving the blocked user redirect URL");
                return;
            case 15:
                Timber.e("Error while retrieving the blocked user redirect URL");
                return;
            case 16:
                Timber.e((Throwable) value, "Error trying to send Analytics event for MiniRegUpgrade");
                return;
            case 17:
                return;
            case 18:
                return;
            case 19:
                return;
            case 20:
                return;
            case 21:
                return;
            case 22:
                // Id 22 needs a Throwable too, but it puts the error's text into the message
                // string instead of giving the Throwable to Timber, and it logs under the
                // QUEUE_MANAGER tag.
                Throwable error = (Throwable) value;
                Timber.tag("QUEUE_MANAGER").e("there was an error while enqueuing after token activity: " + error);
                return;
            default:
                // Reached by id 23 and above and by negative ids, and it throws ClassCastException
                // if value is not a Throwable.
                Timber.e((Throwable) value, "Error While processing the data after the spin");
                return;
        }
    }
}
