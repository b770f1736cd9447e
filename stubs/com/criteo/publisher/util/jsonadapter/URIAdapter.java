/*
 * Stand-in for Criteo's publisher SDK class URIAdapter: a URI read from and written as its string
 * (the SDK is not served here).
 */
package com.criteo.publisher.util.jsonadapter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;
import java.net.URI;

public class URIAdapter extends JsonAdapter<URI> {

    @Override
    public URI fromJson(JsonReader reader) throws IOException {
        return URI.create(reader.nextString());
    }

    @Override
    public void toJson(JsonWriter writer, URI value) throws IOException {
        writer.value(value.toString());
    }
}
