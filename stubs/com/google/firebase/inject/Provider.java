/*
 * Stand-in for Firebase's Provider (firebase-components is not in this build).
 */
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
