/*
 * Stand-in for MoEngage's Attribute (not served by Maven Central): one user attribute, its name
 * and value.
 */
package com.moengage.core.internal.model;

public final class Attribute {
    public final String name;
    public final Object value;

    public Attribute(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
