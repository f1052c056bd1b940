/*
 * Holds one value in memory and mirrors it to a pluggable Storage, by default a SharedPreferences
 * file where it is kept as Gson JSON under a key. The first getValue loads from storage once.
 * setValue replaces the cached value and writes it through, so later reads never go back to
 * storage. The value type comes from the subclass's type argument or is passed in, and Gson uses
 * it to rebuild the value.
 */
package com.easefun.polyvsdk.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.log.PolyvCommonLog;
import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 一个带持久化功能的容器类，默认以 JSON 形式将值存储在 SharedPreferences 中
 */
public abstract class AutoSaveValue<T> {

    private static final String DEFAULT_PREFS_NAME = "plv_auto_save_kv";

    private final String prefsName;
    private final String key;
    private final Type valueType;
    private T value;
    /**
     * Calling setStorage after the first read or write keeps the value already cached.
     */
    private Storage<T> storage = new SharedPrefsStorage<>();
    private boolean loaded = false;

    protected AutoSaveValue(String key) {
        this(DEFAULT_PREFS_NAME, key);
    }

    protected AutoSaveValue(String prefsName, String key) {
        this.prefsName = prefsName;
        this.key = key;
        this.valueType = resolveTypeArgument(getClass());
    }

    public AutoSaveValue(String prefsName, String key, Type valueType) {
        this.prefsName = prefsName;
        this.key = key;
        this.valueType = valueType;
    }

    public void setValue(T value) {
        this.loaded = true;
        this.value = value;
        persist(value);
    }

    public T getValue() {
        // loaded is set even when the load yields null, so a missing entry or an absent context is
        // not retried on later calls.
        if (!loaded) {
            loaded = true;
            value = storage.load(prefsName, key, valueType);
        }
        return value;
    }

    public void setStorage(Storage<T> storage) {
        this.storage = storage;
    }

    private void persist(T value) {
        storage.store(prefsName, key, value);
    }

    private static Type resolveTypeArgument(Class<?> clazz) {
        Type genericSuperclass = clazz.getGenericSuperclass();
        if (genericSuperclass instanceof ParameterizedType) {
            return ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0];
        }
        return null;
    }

    public interface Storage<T> {
        void store(String prefsName, String key, T value);

        T load(String prefsName, String key, Type valueType);
    }

    private static class SharedPrefsStorage<T> implements Storage<T> {

        @Override
        public void store(String prefsName, String key, T value) {
            // Gson writes a null value as the JSON text null, which reads back as null.
            String json = new Gson().toJson(value);
            SharedPreferences prefs = getPreferences(prefsName);
            // Without an application context the write is dropped silently, while the in-memory
            // value has still changed.
            if (prefs == null) {
                return;
            }
            // apply() updates the in-memory preferences at once and writes the file in the
            // background.
            prefs.edit().putString(key, json).apply();
        }

        @Override
        public T load(String prefsName, String key, Type valueType) {
            SharedPreferences prefs = getPreferences(prefsName);
            if (prefs == null) {
                return null;
            }
            // A missing key yields an empty string, which Gson reads as null.
            String json = prefs.getString(key, "");
            try {
                return new Gson().fromJson(json, valueType);
            } catch (Exception e) {
                PolyvCommonLog.exception(e);
                return null;
            }
        }

        private static SharedPreferences getPreferences(String prefsName) {
            if (PolyvSDKClient.getApplicationContext() == null) {
                return null;
            }
            return PolyvSDKClient.getApplicationContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
    }
}
