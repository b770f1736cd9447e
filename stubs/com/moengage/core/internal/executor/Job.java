/*
 * Stand-in for MoEngage's executor Job (not served by Maven Central): a named task for the SDK's
 * task handler, run in order when synchronous.
 */
package com.moengage.core.internal.executor;

public final class Job {
    public final String tag;
    public final boolean isSynchronous;
    public final Runnable runnable;

    public Job(String tag, boolean isSynchronous, Runnable runnable) {
        this.tag = tag;
        this.isSynchronous = isSynchronous;
        this.runnable = runnable;
    }
}
