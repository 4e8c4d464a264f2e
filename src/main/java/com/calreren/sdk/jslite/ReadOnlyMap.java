/*
 * An always-empty Map exposed as the shared EMPTY instance. Reads delegate to a backing Kotlin
 * emptyMap, null keys and values short-circuit to absent, and every mutator throws
 * UnsupportedOperationException. KMappedMarker tells Kotlin callers this is a read-only Map.
 */
package com.calreren.sdk.jslite;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Map view that rejects every mutating call with UnsupportedOperationException and sends reads to
 * the wrapped map.
 */
public final class ReadOnlyMap implements Map, KMappedMarker {
    /**
     * NodeLookup returns this one shared instance for scene params when none exist. Because every
     * mutator throws, no caller can alter what other scenes receive.
     */
    public static final ReadOnlyMap EMPTY = new ReadOnlyMap();
    /**
     * The backing map is Kotlin's empty map, so size is 0 and every read reports the entry as
     * absent.
     */
    public final Map map = kotlin.collections.MapsKt.emptyMap();

    /**
     * Every mutating method throws the same UnsupportedOperationException, and that includes the
     * Java 8 defaults such as merge, compute and replaceAll.
     */
    @Override
    public final Object merge(Object obj, Object obj2, BiFunction remappingFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object putIfAbsent(Object obj, Object obj2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean replace(Object obj, Object obj2, Object obj3) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object replace(Object obj, Object obj2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object compute(Object obj, BiFunction remappingFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object computeIfAbsent(Object obj, Function mappingFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object computeIfPresent(Object obj, BiFunction remappingFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Set entrySet() {
        // The key, value and entry views come straight from the backing empty map, so they are
        // empty too.
        return this.map.entrySet();
    }

    @Override
    public final void forEach(BiConsumer action) {
        // Iteration goes through the default method over this map, not the backing map's own
        // forEach.
        Map.super.forEach(action);
    }

    @Override
    public final Object get(Object obj) {
        // A null key returns null without consulting the backing map.
        if (obj == null) {
            return null;
        }
        return this.map.get(obj);
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        // The default method goes through get and containsKey, so a null key always yields the
        // default.
        return Map.super.getOrDefault(obj, obj2);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Set keySet() {
        return this.map.keySet();
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    /**
     * The fixed label in place of "{}" makes this object easy to tell apart from other empty maps
     * in logs.
     */
    @Override
    public final String toString() {
        return "[null scene parameters]";
    }

    @Override
    public final Collection values() {
        return this.map.values();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean containsKey(Object obj) {
        // A null key answers false directly.
        if (obj == null) {
            return false;
        }
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        // A null value answers false directly, and so does any other value, because the backing
        // map is empty.
        if (obj == null) {
            return false;
        }
        return this.map.containsValue(obj);
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void putAll(Map from) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void replaceAll(BiFunction biFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
