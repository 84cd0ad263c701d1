/*
 * Gson factory whose String adapter reads JSON null as an empty string while writing Strings
 * unchanged.
 */
package com.cytatix.operator.utils.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * desc   : Gson 解析字符串时，将 null 解析为空字符串，而不是 null
 */
public class NullStringToEmptyAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<T> rawType = (Class<T>) type.getRawType();
        // Exact match on String.class; any other type gets null, and Gson moves on to its next
        // factory.
        if (rawType != String.class) {
            return null;
        }
        return (TypeAdapter<T>) new NullToEmptyStringAdapter();
    }

    public static class NullToEmptyStringAdapter extends TypeAdapter<String> {
        @Override
        public String read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return "";
            }
            // JsonReader.nextString also accepts a JSON number and returns its text, so 12 reads
            // as "12".
            return reader.nextString();
        }

        @Override
        public void write(JsonWriter writer, String value) throws IOException {
            // A null field is still written as JSON null, so it reads back as "" rather than null.
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.value(value);
        }
    }
}
