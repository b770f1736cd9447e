/*
 * Stand-in for the ExoPlayer copy bundled in older AppLovin SDKs (com.applovin.exoplayer2; AppLovin
 * 13.1.0, the only version served, no longer holds it): g is the DRM session's event listener
 * (ExoPlayer's DrmSessionEventListener), a_2 its dispatcher; a tells a listener of a session
 * manager error, b of a session acquired in a state; the instance a(), b() and c() tell its
 * listeners of the session's keys being loaded, restored or removed. No DRM session runs here, so
 * the dispatcher has no listener to tell.
 */
package com.applovin.exoplayer2.d;

public interface g {

    final class a_2 {
        public static void a(a_2 dispatcher, g listener, Exception error) {
        }

        public static void b(a_2 dispatcher, g listener, int state) {
        }

        public void a() {
        }

        public void b() {
        }

        public void c() {
        }
    }
}
