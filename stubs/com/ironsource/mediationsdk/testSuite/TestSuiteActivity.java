/*
 * Stand-in for ironSource's TestSuiteActivity (the integration test suite's screen; the SDK is not
 * served by Maven Central): d and c are the two steps its web page's bridge posts to the UI thread
 * (app's testsuite.TestSuiteRunnable). No test suite runs here: each is logged.
 */
package com.ironsource.mediationsdk.testSuite;

import android.app.Activity;
import android.util.Log;

public class TestSuiteActivity extends Activity {
    public static void d(TestSuiteActivity activity) {
        Log.d("IronSource", "test suite: d");
    }

    public static void c(TestSuiteActivity activity) {
        Log.d("IronSource", "test suite: c");
    }
}
