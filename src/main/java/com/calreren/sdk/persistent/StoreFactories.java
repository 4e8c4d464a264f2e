package com.calreren.sdk.persistent;

import com.calreren.sdk.android.MmkvStorage;
import com.calreren.sdk.ui.Preconditions2;

/**
 * Stores of one value kind opened through a StoreProvider.
 */
public final class StoreFactories {
    /** A store of Longs, kept as their decimal text. */
    public static MmkvStorage longStore(StoreProvider provider, String name) {
        Preconditions2.checkNotNullParameter(provider, "<this>");
        Preconditions2.checkNotNullParameter(name, "name");
        return provider.createStore(name, (key, value) -> String.valueOf(value), (key, stored) -> Long.valueOf((String) stored));
    }

    /** A store of serializable values, kept as their JSON. */
    public static MmkvStorage serializedStore(StoreProvider provider, String name, kotlinx.serialization.KSerializer serializer) {
        return provider.createStore(name,
                (key, value) -> kotlinx.serialization.json.Json.Default.encodeToString(serializer, value),
                (key, stored) -> kotlinx.serialization.json.Json.Default.decodeFromString(serializer, (String) stored));
    }
}
