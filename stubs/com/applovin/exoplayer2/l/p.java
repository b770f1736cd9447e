/*
 * Stand-in for the ExoPlayer copy bundled in older AppLovin SDKs (com.applovin.exoplayer2; AppLovin
 * 13.1.0, the only version served, no longer holds it): p is the player's listener set (ExoPlayer's
 * ListenerSet), a_2 one event handed to each listener of the set; b hands one event, with its
 * flag, to each listener of a snapshot of the set. The nested b is told, for one listener, the
 * flags of the events handed to it since the last time (ListenerSet's IterationFinishedEvent).
 */
package com.applovin.exoplayer2.l;

import java.util.concurrent.CopyOnWriteArraySet;

public final class p {

    public interface a_2<T> {
        void invoke(T listener);
    }

    public interface b<T> {
        void invoke(T listener, m flags);
    }

    @SuppressWarnings("unchecked")
    public static void b(CopyOnWriteArraySet<?> listeners, int eventFlag, a_2<?> event) {
        for (Object listener : listeners) {
            ((a_2<Object>) event).invoke(listener);
        }
    }
}
