/*
 * Stand-in for Firebase's LibraryVersionComponent (firebase-common's platform info):
 * VersionExtractor reads a library's version from the app; nothing here asks it for one. The served
 * firebase-common 20.1.0 in the build holds the real one, whose VersionExtractor<T> asks for an
 * extract(T) that com.applovin.exoplayer2.m.t, its one implementer here, lacks; so this stand-in,
 * compiled with the sources, stays in front of it.
 */
package com.google.firebase.platforminfo;

public final class LibraryVersionComponent {
    private LibraryVersionComponent() {
    }

    public interface VersionExtractor {
    }
}
