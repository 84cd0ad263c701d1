package com.cytatix.operator.utils;

import c.h.b.c_2;
import c.h.b.k.a;
import c.h.b.k.b_2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * Each thread gets its own serializer through a ThreadLocal, so one configured instance is never
 * used by two threads at once.
 */
public class SerializeUtil {

    private static final ThreadLocal<c_2> serializerHolder = new ThreadLocal<c_2>() {

        @Override
        protected c_2 initialValue() {
            c_2 serializer = new c_2();
            serializer.E(true);
            serializer.F(false);
            return serializer;
        }
    };

    public static <T> T deepCopy(T object) {
        return SerializeUtil.getSerializer().d(object);
    }

    public static c_2 getSerializer() {
        return serializerHolder.get();
    }

    /**
     * Null input returns null. The cast is unchecked, so a mismatched T only fails where the
     * caller uses the result.
     */
    public static <T> T deserialize(byte[] binary) {
        if (binary == null) {
            return null;
        }
        final ByteArrayInputStream inputStream = new ByteArrayInputStream(binary);
        final a in = new a(inputStream);
        return (T) getSerializer().x(in);
    }

    public static <T> byte[] serialize(T object) {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final b_2 serializeOutputStream = new b_2(baos);
        getSerializer().I(serializeOutputStream, object);
        serializeOutputStream.flush();

        final byte[] bytes = baos.toByteArray();
        return bytes;
    }
}
