package com.cytatix.operator.utils;

import c.l.b.b_2;
import c.l.b.c_2;
import c.l.b.f_2;
import c.l.b.g_2;
import c.l.b.j_2;
import c.l.b.k;
import c.l.b.l;
import c.l.b.o;
import c.l.b.p;
import c.l.b.q;
import c.l.b.r;
import c.l.b.s;

import com.cytatix.operator.log.Logger;
import com.cytatix.operator.f.Supplier2;
import com.cytatix.operator.utils.json.KpCollectionTypeAdapterFactory;

import io.realm.f0;

import java.lang.reflect.Type;

public class JsonHelper {

    private static JsonHelper instance;
    private f_2 gson;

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

    private JsonHelper() {
        try {
            g_2 gsonBuilder = new g_2();
            gsonBuilder.e(new b_2() {
                @Override
                public boolean a(c_2 f) {
                    return f.a().equals(f0.class);
                }

                @Override
                public boolean b(Class<?> clazz) {
                    return false;
                }
            });
            gsonBuilder.c(new KpCollectionTypeAdapterFactory());
            gson = gsonBuilder.b();
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    public f_2 getGson() {
        return gson;
    }

    public String toJson(Object src) {
        return gson.r(src);
    }

    public <T> T fromJson(String json, Type classOfT) {
        return gson.j(json, classOfT);
    }

    private class RealmProductSerializer implements s<Supplier2> {
        @Override
        public l b(Supplier2 src, Type typeOfSrc, r context) {
            o jsonObject = new o();
            jsonObject.k("id", src.getId());
            jsonObject.l("name", src.getName());
            return jsonObject;
        }
    }

    public class BooleanSerializer implements s<Boolean>, k<Boolean> {
        @Override
        public l b(Boolean src, Type typeOfSrc, r context) {
            return new q(Boolean.TRUE.equals(src) ? 1 : 0);
        }

        @Override
        public Boolean a(l json, Type typeOfT, j_2 context) throws p {
            return json.a() == 1;
        }
    }
}
