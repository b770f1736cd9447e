/*
 * Stand-in for ironSource's GlobalDataReader (not served by Maven Central): the environment's data
 * providers (token, auction, events, init) read the SDK's global data through it, by key, as JSON.
 * The data is one process-wide map that the SDK's parts fill with put; a key with no value is left
 * out of the result.
 */
package com.ironsource.environment.globaldata;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GlobalDataReader {
    private static final Map<String, Object> DATA = new ConcurrentHashMap<>();

    public static void put(String key, Object value) {
        if (value == null) DATA.remove(key);
        else DATA.put(key, value);
    }

    public JSONObject getDataByKeys(List<String> keys) {
        JSONObject json = new JSONObject();
        for (String key : keys) {
            Object value = DATA.get(key);
            if (value != null) {
                try {
                    json.put(key, value);
                } catch (JSONException e) {
                    throw new IllegalArgumentException(key, e);
                }
            }
        }
        return json;
    }

    public JSONObject readAuctionData(Context context, ProviderConfig.Auction config) {
        return getDataByKeys(config.getKeys());
    }

    /** The entries of the given object whose keys are among those given. */
    public static JSONObject withKeys(JSONObject source, String[] keys) {
        JSONObject json = new JSONObject();
        for (String key : keys) {
            Object value = source.opt(key);
            if (value != null) {
                try {
                    json.put(key, value);
                } catch (JSONException e) {
                    throw new IllegalArgumentException(key, e);
                }
            }
        }
        return json;
    }
}
