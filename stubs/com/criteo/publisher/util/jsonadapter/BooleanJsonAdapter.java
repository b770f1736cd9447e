/*
 * Stand-in for Criteo's publisher SDK class BooleanJsonAdapter: a boolean read from true/false or
 * from a number (0 is false) (the SDK is not served here).
 */
package com.criteo.publisher.util.jsonadapter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public class BooleanJsonAdapter extends JsonAdapter<Boolean> {

    @Override
    public Boolean fromJson(JsonReader reader) throws IOException {
        if (reader.peek() == JsonReader.Token.NUMBER) {
            return reader.nextInt() != 0;
        }
        return reader.nextBoolean();
    }

    @Override
    public void toJson(JsonWriter writer, Boolean value) throws IOException {
        writer.value(value);
    }
}
