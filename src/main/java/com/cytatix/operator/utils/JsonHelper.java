/*
 * Shares one Gson across the app, created lazily on the first getInstance call under a class lock.
 * The Gson skips fields whose declared type is RealmObject and adds
 * KpCollectionTypeAdapterFactory; toJson and fromJson delegate to it.
 */
package com.cytatix.operator.utils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import com.cytatix.operator.log.Logger;
import com.cytatix.operator.f.Supplier2;
import com.cytatix.operator.utils.json.KpCollectionTypeAdapterFactory;

import io.realm.RealmObject;

import java.lang.reflect.Type;

public class JsonHelper {

    private static JsonHelper instance;
    private Gson gson;

    public static JsonHelper getInstance() {
        if (instance == null) {
            synchronized (JsonHelper.class) {
                if (instance == null) {
                    instance = new JsonHelper();
                }
            }
        }
        return instance;
    }

    /**
     * If building throws, the exception is logged and gson stays null, so getGson returns null.
     */
    private JsonHelper() {
        try {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    // Uses equals, so it skips only fields declared exactly as RealmObject, not as
                    // a subclass of it.
                    return f.getDeclaredClass().equals(RealmObject.class);
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            });
            gsonBuilder.registerTypeAdapterFactory(new KpCollectionTypeAdapterFactory());
            gson = gsonBuilder.create();
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    public Gson getGson() {
        return gson;
    }

    public String toJson(Object src) {
        return gson.toJson(src);
    }

    /**
     * Accepts any Type, so generic targets such as a TypeToken's type work, not only plain
     * classes.
     */
    public <T> T fromJson(String json, Type classOfT) {
        return gson.fromJson(json, classOfT);
    }

    /**
     * Writes only two properties of a Supplier2, "id" and "name", into a new JSON object.
     */
    private class RealmProductSerializer implements JsonSerializer<Supplier2> {
        @Override
        public JsonElement serialize(Supplier2 src, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("id", src.getId());
            jsonObject.addProperty("name", src.getName());
            return jsonObject;
        }
    }

    /**
     * Writes true as 1 and false or null as 0. When reading, only a number equal to 1 gives true,
     * so 0 and 2 both give false.
     */
    public class BooleanSerializer implements JsonSerializer<Boolean>, JsonDeserializer<Boolean> {
        @Override
        public JsonElement serialize(Boolean src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(Boolean.TRUE.equals(src) ? 1 : 0);
        }

        @Override
        public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return json.getAsInt() == 1;
        }
    }
}
