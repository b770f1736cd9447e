/*
 * Stand-in for Firebase's Deferred (firebase-components is not in this build): a component that
 * may become available later; its handler gets the provider once it is.
 */
package com.google.firebase.inject;

public interface Deferred<T> {
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
