/*
 * Stand-in for Criteo's publisher SDK class DependencyProvider: each dependency is made by a
 * Factory (the SDK is not served here).
 */
package com.criteo.publisher;

public class DependencyProvider {

    public interface Factory<T> {
        T create();
    }
}
