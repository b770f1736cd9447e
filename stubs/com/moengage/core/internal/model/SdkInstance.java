/*
 * Stand-in for MoEngage's SdkInstance (not served by Maven Central): one initialised instance of
 * the SDK, named by its app id; its controller is CoreInstanceProvider's.
 */
package com.moengage.core.internal.model;

public final class SdkInstance {
    public final String appId;

    public SdkInstance(String appId) {
        this.appId = appId;
    }

    public final com.moengage.core.internal.executor.TaskHandler e = new com.moengage.core.internal.executor.TaskHandler();
}
