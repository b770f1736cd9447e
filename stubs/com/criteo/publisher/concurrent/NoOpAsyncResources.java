/*
 * Stand-in for Criteo's publisher SDK class NoOpAsyncResources: async resources that track nothing
 * (the SDK is not served here).
 */
package com.criteo.publisher.concurrent;

public class NoOpAsyncResources {
}
