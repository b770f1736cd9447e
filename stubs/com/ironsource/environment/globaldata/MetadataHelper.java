/*
 * Stand-in for ironSource's MetadataHelper (not served by Maven Central): the token and auction
 * providers pass it the "md" (metadata) object of their data and put back what it returns. It
 * keeps the entries that carry a value (drops JSON nulls and empty strings); null in, null out.
 */
package com.ironsource.environment.globaldata;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public final class MetadataHelper {
    private MetadataHelper() {
    }

    public static JSONObject process(JSONObject metadata) {
        if (metadata == null) return null;
        JSONObject json = new JSONObject();
        for (Iterator<String> it = metadata.keys(); it.hasNext(); ) {
            String key = it.next();
            Object value = metadata.opt(key);
            if (value == null || value == JSONObject.NULL || "".equals(value)) continue;
            try {
                json.put(key, value);
            } catch (JSONException e) {
                throw new IllegalArgumentException(key, e);
            }
        }
        return json;
    }
}
