/*
 * Stand-in for Firebase's LibraryVersionComponent (firebase-common's platform info; not served
 * here): VersionExtractor reads a library's version from the app; nothing here asks it for one.
 */
package com.google.firebase.platforminfo;

public final class LibraryVersionComponent {
    private LibraryVersionComponent() {
    }

    public interface VersionExtractor {
    }
}
