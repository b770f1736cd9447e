/*
 * Stand-in for Fyber's User (the FairBid SDK is not on Maven Central): the ads activity hands it,
 * through b, the IAB US privacy string for the user ("1YYY" when the user opted out of the sale of
 * data, "1YNY" when not). It keeps the last string given, for the context's application.
 */
package com.fyber.user;

import android.content.Context;

public final class User {
    private static volatile String usPrivacyString;

    private User() {
    }

    public static void b(Context context, String privacyString) {
        usPrivacyString = privacyString;
    }
}
