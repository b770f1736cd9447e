/*
 * A Runnable bound to a TestSuiteActivity. When run, it passes the activity to one of two static
 * methods on that class: d for code 0, c for any other code, so the call can be posted and run
 * later.
 */
package testsuite;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

public final class TestSuiteRunnable implements Runnable {
    // Selects which of the bundled callbacks this instance runs.
    public final int initialValue;
    public final TestSuiteActivity instance;

    public TestSuiteRunnable(TestSuiteActivity instance, int initialValue) {
        this.initialValue = initialValue;
        this.instance = instance;
    }

    @Override
    public final void run() {
        TestSuiteActivity testSuiteActivity = this.instance;
        switch (this.initialValue) {
            case 0:
                TestSuiteActivity.d(testSuiteActivity);
                return;
            default:
                TestSuiteActivity.c(testSuiteActivity);
                return;
        }
    }
}
