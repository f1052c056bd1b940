/*
 * Pairs a MutableLiveData with an AutoSaveValue in a fixed preferences file so that its value
 * survives on disk. saveAndSet writes both the store and the observable value. getSavedValue
 * prefers the in-memory value and falls back to the stored one, without pushing it to observers.
 */
package com.easefun.polyvsdk.livedata;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.easefun.polyvsdk.prefs.AutoSaveValue;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 支持本地持久化的 LiveData
 */

public abstract class AutoSaveLiveData<T> extends MutableLiveData<T> {

    private static final String DEFAULT_LIVE_DATA_PREFS_NAME = "plv_auto_save_live_data";

    /**
     * Taken from the concrete class's direct generic superclass, so it is null unless the subclass
     * extends AutoSaveLiveData<Foo> directly. Field initialisers run before the constructor body,
     * so this is set before store is built.
     */
    private final Type valueType = resolveTypeArgument(getClass());
    private final AutoSaveValue<T> store;

    protected AutoSaveLiveData(String key) {
        // The empty braces create a subclass because AutoSaveValue is abstract, and the explicit
        // type skips its own type lookup.
        this.store = new AutoSaveValue<T>(DEFAULT_LIVE_DATA_PREFS_NAME, key, valueType) {
        };
    }

    public void saveAndSet(T value) {
        // Off the main thread the store is written at once, but observers see the value only after
        // postValue delivers it.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // not main thread
            this.store.setValue(value);
            postValue(value);
        } else {
            this.store.setValue(value);
            super.setValue(value);
        }
    }

    public T getSavedValue() {
        T value = super.getValue();
        if (value != null) {
            return value;
        } else {
            return store.getValue();
        }
    }

    public final AutoSaveValue<T> getStore() {
        return store;
    }


    private static Type resolveTypeArgument(Class<?> clazz) {
        Type genericSuperclass = clazz.getGenericSuperclass();
        if (genericSuperclass instanceof ParameterizedType) {
            return ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0];
        }
        return null;
    }
}
