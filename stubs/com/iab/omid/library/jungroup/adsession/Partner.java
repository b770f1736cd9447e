/*
 * Stand-in for the Open Measurement SDK build under com.iab.omid.library.jungroup (not served):
 * the integration partner that a session is made for (its name and version).
 */
package com.iab.omid.library.jungroup.adsession;

public final class Partner {
    private final String name;
    private final String version;

    private Partner(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static Partner createPartner(String name, String version) {
        com.iab.omid.library.jungroup.d.c_2.a(name, "Name is null or empty");
        com.iab.omid.library.jungroup.d.c_2.a(version, "Version is null or empty");
        return new Partner(name, version);
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }
}
