/*
 * Stand-in for MoEngage's TaskHandler (not served by Maven Central): the SDK instance's executor;
 * a runs a job's task, here on the calling thread.
 */
package com.moengage.core.internal.executor;

public final class TaskHandler {

    public void a(Job job) {
        job.runnable.run();
    }
}
