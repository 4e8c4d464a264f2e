/*
 * Prepares MMKV for the app when constructed, then builds one MmkvStorage per createStore call.
 * Each storage wraps the instance that MMKV.i returns for the given name and this factory's
 * namespace.
 */
package com.calreren.sdk.android;

import android.content.Context;

import com.calreren.sdk.persistent.StoreProvider;
import com.calreren.sdk.ui.Preconditions2;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function2;

public final class MmkvStorageFactory extends StoreProvider
{
    public final String namespace;
    
    public MmkvStorageFactory(final Context context, final String namespace) {
        Preconditions2.checkNotNullParameter(context, "appContext");
        this.namespace = namespace;
        new LinkedHashMap();
        MMKV.e(context);
        MMKV.k(MMKVLogLevel.LevelNone);
    }
    
    @Override
    public final MmkvStorage createStore(final String s, final Function2 serializer, final Function2 deserializer) {
        Preconditions2.checkNotNullParameter(serializer, "serializer");
        Preconditions2.checkNotNullParameter(deserializer, "deserializer");
        // Each call returns a new MmkvStorage with its own lock, so two stores created for the
        // same name do not serialize against each other.
        return new MmkvStorage(MMKV.i(s, this.namespace), serializer, deserializer);
    }
}
