/*
 * Stand-in for Meta Audience Network's AdSettings (the versions on Maven Central, up to 5.8.0,
 * lack data-processing options): the privacy settings hand it the data-processing options for
 * do-not-sell ("LDU", with country and state, 0 letting the SDK find them) or none to clear them.
 * It keeps the last options given.
 */
package com.facebook.ads;

public final class AdSettings {
    private static volatile String[] dataProcessingOptions = new String[0];
    private static volatile int country;
    private static volatile int state;

    private AdSettings() {
    }

    public static void setDataProcessingOptions(String[] options) {
        setDataProcessingOptions(options, 0, 0);
    }

    public static void setDataProcessingOptions(String[] options, int country, int state) {
        dataProcessingOptions = options == null ? new String[0] : options.clone();
        AdSettings.country = country;
        AdSettings.state = state;
    }
}
