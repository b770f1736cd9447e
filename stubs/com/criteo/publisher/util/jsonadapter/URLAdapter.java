/*
 * Stand-in for Criteo's publisher SDK class URLAdapter: a URL read from and written as its string
 * (the SDK is not served here).
 */
package com.criteo.publisher.util.jsonadapter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;
import java.net.URL;

public class URLAdapter extends JsonAdapter<URL> {

    @Override
    public URL fromJson(JsonReader reader) throws IOException {
        return new URL(reader.nextString());
    }

    @Override
    public void toJson(JsonWriter writer, URL value) throws IOException {
        writer.value(value.toString());
    }
}
