/*
 * Stand-in for Firebase's ComponentFactory (firebase-components is not in this build).
 */
package com.google.firebase.components;

public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
