/*
 * Stand-in for MoEngage's Event (not served by Maven Central): one tracked event, by name.
 */
package com.moengage.core.internal.model;

public final class Event {
    public final String name;

    public Event(String name) {
        this.name = name;
    }
}
