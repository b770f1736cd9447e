/*
 * Stand-in for ironSource's AuctionKeys (not served by Maven Central): the keys of the global data that
 * an auction request carries; the provider beside it reads them with keys().
 */
package com.ironsource.environment.auction;

import java.util.Arrays;
import java.util.List;

public class AuctionKeys {
    public List<String> keys() {
        return Arrays.asList("sessionId", "appKey", "deviceOS", "osVersion", "deviceModel", "connectionType", "md");
    }
}
