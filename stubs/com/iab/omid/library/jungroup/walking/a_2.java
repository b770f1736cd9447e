/*
 * Stand-in for the Open Measurement SDK build under com.iab.omid.library.jungroup (not served):
 * the job that, on the main thread, ends the walker's work when the last session finishes.
 */
package com.iab.omid.library.jungroup.walking;

public final class a_2 implements Runnable {
    private final b walker;

    public a_2(b walker) {
        this.walker = walker;
    }

    @Override
    public void run() {
        walker.a.clear();
    }
}
