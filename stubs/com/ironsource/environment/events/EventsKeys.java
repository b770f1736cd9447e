/*
 * Stand-in for ironSource's EventsKeys (not served by Maven Central): the keys of the global data that
 * an analytics event carries; the provider beside it reads them with keys().
 */
package com.ironsource.environment.events;

import java.util.Arrays;
import java.util.List;

public class EventsKeys {
    public List<String> keys() {
        return Arrays.asList("sessionId", "appKey", "deviceOS", "osVersion", "connectionType");
    }
}
