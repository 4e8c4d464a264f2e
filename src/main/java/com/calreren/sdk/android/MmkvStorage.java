/*
 * A key-value store over one MMKV instance that keeps values as strings. setItem and putAll turn
 * each value into a string with serializer(key, value), and getItem turns a stored string back
 * with deserializer(key, string). One ReentrantLock wraps each read, write, key listing and clear,
 * so those calls never overlap on one instance. get and put simply route through getItem and
 * setItem.
 */
package com.calreren.sdk.android;

import com.calreren.sdk.persistent.PersistentStore2;
import com.calreren.sdk.ui.Preconditions2;
import com.tencent.mmkv.MMKV;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class MmkvStorage extends PersistentStore2
{
    public final MMKV mmkv;
    /**
     * The serializer and deserializer both receive the key as well as the value, so one store can
     * encode different keys in different formats.
     */
    public final Function2 serializer;
    public final Function2 deserializer;
    public final ReentrantLock lock;
    
    public MmkvStorage(final MMKV mmkv, final Function2 serializer, final Function2 deserializer) {
        Preconditions2.checkNotNullParameter(serializer, "serializer");
        Preconditions2.checkNotNullParameter(deserializer, "deserializer");
        this.mmkv = mmkv;
        this.serializer = serializer;
        this.deserializer = deserializer;
        this.lock = new ReentrantLock();
    }
    
    @Override
    public final List getAllKeys() {
        final Lock lock = this.lock;
        lock.lock();
        try {
            final String[] keys = this.mmkv.allKeys();
            // A null key array yields the shared empty list, so callers never get null.
            if (keys != null) {
                final List list = ArraysKt.toList(keys);
                if (list != null) {
                    return list;
                }
            }
            return EmptyList.INSTANCE;
        }
        finally {
            lock.unlock();
        }
    }
    
    @Override
    public final void clearAll() {
        final Lock lock = this.lock;
        lock.lock();
        try {
            this.mmkv.clearAll();
        }
        finally {
            lock.unlock();
        }
    }
    
    @Override
    public final Object getItem(final String key) {
        Preconditions2.checkNotNullParameter(key, "key");
        final Lock lock = this.lock;
        lock.lock();
        try {
            final String stored = this.mmkv.b(key);
            // A null or whitespace-only result skips the deserializer and reads as missing. For
            // example, a stored "  " returns null, while "42" goes to the deserializer along with
            // its key.
            if (stored == null || StringsKt.isBlank(stored)) {
                return null;
            }
            return this.deserializer.invoke(key, stored);
        }
        finally {
            lock.unlock();
        }
    }
    
    @Override
    public final void setItem(final Object value, final String key) {
        Preconditions2.checkNotNullParameter(key, "key");
        Preconditions2.checkNotNullParameter(value, "value");
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // The serializer's result is cast to String, so a serializer that returns any other
            // type throws ClassCastException here, while the lock is held.
            this.mmkv.d(key, (String)this.serializer.invoke(key, value));
        }
        finally {
            lock.unlock();
        }
    }
    
    /** The stored value of key, as the settings' callers read it (getItem). */
    public final Object get(final String key) {
        return this.getItem(key);
    }

    /** Stores the property's plain value under key (setItem), as the settings' callers write it. */
    public final void put(final v7.BoxProperty property, final String key) {
        this.setItem(property.value, key);
    }

    @Override
    public final void putAll(final LinkedHashMap linkedHashMap) {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // The lock is held for the whole loop, so no other call on this instance runs between
            // entries. Entries are written in the map's insertion order.
            for (final Map.Entry entry : (Set<Map.Entry>)linkedHashMap.entrySet()) {
                final String key = (String)entry.getKey();
                final Object value = entry.getValue();
                this.mmkv.d(key, (String)this.serializer.invoke(key, value));
            }
        }
        finally {
            lock.unlock();
        }
    }
}
