/*
 * Stand-in for ironSource's InitKeys (not served by Maven Central): the keys of the global data that
 * the init request carries; the provider beside it reads them with keys().
 */
package com.ironsource.environment.init;

import java.util.Arrays;
import java.util.List;

public class InitKeys {
    public List<String> keys() {
        return Arrays.asList("appKey", "deviceOS", "osVersion", "deviceModel");
    }
}
