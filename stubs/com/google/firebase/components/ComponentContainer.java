/*
 * Stand-in for Firebase's ComponentContainer (firebase-components is not in this build): what a
 * component factory builds its component from.
 */
package com.google.firebase.components;

public interface ComponentContainer {
}
