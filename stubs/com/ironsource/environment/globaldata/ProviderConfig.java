/*
 * Stand-in for ironSource's ProviderConfig (not served by Maven Central): the configuration that
 * the auction data provider may be given; its Auction part names the keys that an auction request
 * carries.
 */
package com.ironsource.environment.globaldata;

import java.util.ArrayList;
import java.util.List;

public class ProviderConfig {
    public static class Auction {
        private final List<String> keys;

        public Auction(List<String> keys) {
            this.keys = new ArrayList<>(keys);
        }

        public List<String> getKeys() {
            return keys;
        }
    }
}
