/*
 * Gson factory that reads a JSON null collection as an empty collection of the requested type
 * instead of null. create claims only Collection types, resolves the element type and its adapter,
 * and gets a constructor for the concrete collection. The nested CollectionAdapter then reads
 * arrays element by element and writes each element with an adapter chosen from the element's
 * runtime type.
 */
package com.cytatix.operator.utils.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Collections;

/**
 * desc   : json 为 null 时解析为空集合，而不是 null
 */
public final class KpCollectionTypeAdapterFactory implements TypeAdapterFactory {

    /**
     * Built with an empty instance-creator map, so collections are created through the type's own
     * constructor or Gson's default implementation for interfaces such as List or Set.
     */
    private final ConstructorConstructor constructorConstructor;

    public KpCollectionTypeAdapterFactory() {
        this.constructorConstructor = new ConstructorConstructor(Collections.emptyMap());
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Type type = typeToken.getType();
        Class<? super T> rawType = typeToken.getRawType();
        // Returning null tells Gson this factory does not handle the type, so the next registered
        // factory is asked.
        if (!Collection.class.isAssignableFrom(rawType)) {
            return null;
        }

        Type elementType = $Gson$Types.getCollectionElementType(type, rawType);
        TypeAdapter<?> elementTypeAdapter = gson.getAdapter(TypeToken.get(elementType));
        ObjectConstructor<T> constructor = constructorConstructor.get(typeToken);

        @SuppressWarnings({"unchecked", "rawtypes"})
        TypeAdapter<T> result = new CollectionAdapter(gson, elementType, elementTypeAdapter, constructor);
        return result;
    }

    private static final class CollectionAdapter<E> extends TypeAdapter<Collection<E>> {

        private final TypeAdapter<E> elementAdapter;
        private final ObjectConstructor<? extends Collection<E>> instanceCreator;

        public CollectionAdapter(Gson context, Type elementType,
                                 TypeAdapter<E> elementAdapter,
                                 ObjectConstructor<? extends Collection<E>> instanceCreator) {
            // Wrapping lets a subclass element be written with its own adapter; reading still goes
            // straight to the element adapter.
            this.elementAdapter = new RuntimeTypeAdapter<>(context, elementAdapter, elementType);
            this.instanceCreator = instanceCreator;
        }

        @Override
        public Collection<E> read(JsonReader in) throws IOException {
            // The collection is built before the null check so a JSON null still yields an empty
            // collection; for example {"items": null} read into a List field gives an empty list.
            Collection<E> collection = instanceCreator.construct();
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return collection;
            }
            in.beginArray();
            while (in.hasNext()) {
                E instance = elementAdapter.read(in);
                collection.add(instance);
            }
            in.endArray();
            return collection;
        }

        @Override
        public void write(JsonWriter out, Collection<E> collection) throws IOException {
            // Writing is not symmetric with reading: a null collection is written as JSON null,
            // not as [].
            if (collection == null) {
                out.nullValue();
                return;
            }

            out.beginArray();
            for (E element : collection) {
                elementAdapter.write(out, element);
            }
            out.endArray();
        }
    }
}
