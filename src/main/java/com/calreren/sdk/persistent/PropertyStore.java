/*
 * Scopes key-value storage per property by prefixing keys with the property code and a colon, so
 * code "abc" with key "x" is stored as "abc:x". get, set and setAll add the prefix, while keys
 * filters all stored keys by the prefix and strips it off. clear is not scoped and empties the
 * whole store.
 */
package com.calreren.sdk.persistent;

import com.calreren.sdk.android.MmkvStorage;
import com.calreren.sdk.property.PropertyCode;
import com.calreren.sdk.ui.Preconditions2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class PropertyStore implements PropertyStoreApi {
    public final PersistentStore2 store;

    public PropertyStore(MmkvStorage storage) {
        this.store = storage;
    }

    public final Object get(PropertyCode propertyCode, String key) {
        Preconditions2.checkNotNullParameter(propertyCode, "propertyCode");
        Preconditions2.checkNotNullParameter(key, "key");
        return store.getItem(prefixKey(propertyCode, key));
    }

    public final void set(PropertyCode propertyCode, String key, Object value) {
        Preconditions2.checkNotNullParameter(propertyCode, "propertyCode");
        Preconditions2.checkNotNullParameter(key, "key");
        Preconditions2.checkNotNullParameter(value, "value");
        store.setItem(value, prefixKey(propertyCode, key));
    }

    public final void setAll(PropertyCode propertyCode, Map map) {
        Preconditions2.checkNotNullParameter(propertyCode, "propertyCode");
        // The map is presized to the source map's entry count, and its insertion order follows the
        // order of the source map's entries.
        LinkedHashMap prefixed = new LinkedHashMap<>(kotlin.collections.MapsKt.mapCapacity(map.size()));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            prefixed.put(prefixKey(propertyCode, (String) entry.getKey()), entry.getValue());
        }
        store.putAll(prefixed);
    }

    @Override
    public void clear() {
        store.clearAll();
    }

    public final ArrayList keys(PropertyCode propertyCode) {
        Preconditions2.checkNotNullParameter(propertyCode, "propertyCode");
        // An empty key yields the bare prefix, for example "abc:".
        String prefix = prefixKey(propertyCode, "");
        Iterable iterable = (Iterable) store.getAllKeys();
        ArrayList matching = new ArrayList<>();
        for (Object o : iterable) {
            Object current;
            Object element = current = o;
            // The match is case-sensitive. Because the colon is part of the prefix, code "ab" does
            // not match the key "abc:x".
            if (kotlin.text.StringsKt.startsWith((String) current, prefix, false)) {
                matching.add(element);
            }
        }
        ArrayList result = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(matching, 10));
        for (String key : (ArrayList<String>) matching) {
            // Only the leading prefix is removed, so "abc:x:y" comes back as "x:y".
            result.add(kotlin.text.StringsKt.removePrefix(key, prefix));
        }
        return result;
    }

    public String prefixKey(PropertyCode propertyCode, String key) {
        Preconditions2.checkNotNullParameter(key, "<this>");
        Preconditions2.checkNotNullParameter(propertyCode, "propertyCode");
        return propertyCode.code + ":" + key;
    }
}
