/*
 * Copies, serializes and deserializes objects with Kryo, giving each thread its own lazily created
 * Kryo instance through a ThreadLocal.
 */
package com.cytatix.operator.utils;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class SerializeUtil {

    private static final ThreadLocal<Kryo> serializerHolder = new ThreadLocal<Kryo>() {

        @Override
        protected Kryo initialValue() {
            Kryo serializer = new Kryo();
            // References on keeps shared objects shared and lets cyclic graphs round-trip;
            // registration off lets any class be written, with its class name stored in the
            // output.
            serializer.setReferences(true);
            serializer.setRegistrationRequired(false);
            return serializer;
        }
    };

    public static <T> T deepCopy(T object) {
        return SerializeUtil.getSerializer().copy(object);
    }

    public static Kryo getSerializer() {
        return serializerHolder.get();
    }

    public static <T> T deserialize(byte[] binary) {
        if (binary == null) {
            return null;
        }
        final ByteArrayInputStream inputStream = new ByteArrayInputStream(binary);
        final Input in = new Input(inputStream);
        // The class is read from the bytes, so the cast to T is unchecked and a wrong type fails
        // only where the caller uses the result.
        return (T) getSerializer().readClassAndObject(in);
    }

    public static <T> byte[] serialize(T object) {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final Output serializeOutputStream = new Output(baos);
        getSerializer().writeClassAndObject(serializeOutputStream, object);
        // Output buffers internally, so it must be flushed before the bytes are taken.
        serializeOutputStream.flush();

        final byte[] bytes = baos.toByteArray();
        return bytes;
    }
}
