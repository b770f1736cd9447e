/*
 * Stand-in for Criteo's @Internal (not served by Maven Central): marks a member of the SDK's
 * model (CriteoMedia.imageUrl) as used by another component, named by the value. It does nothing
 * at run time.
 */
package com.criteo.publisher.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Internal {
    String value();
}
