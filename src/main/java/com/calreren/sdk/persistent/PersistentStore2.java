/*
 * Its static helpers connect storage backends to this object store. createStore gives the MMKV
 * factory a writer and a reader. The writer Java-serializes a value and then Base64-encodes it.
 * The reader reverses both steps, and either one rethrows I/O or class failures as
 * JGOPersistentStore$IOException. loadMap turns read failures into a reported null.
 */
package com.calreren.sdk.persistent;

import com.calreren.sdk.android.FilePropertyStore;
import com.calreren.sdk.android.MmkvStorage;
import com.calreren.sdk.android.MmkvStorageFactory;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.property.PropertyCode;
import com.calreren.sdk.ui.Preconditions2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A key-value store of objects. createStore opens one over MMKV whose values are kept as
 * Base64-encoded Java serialization; loadMap reads a map that a FilePropertyStore keeps (null,
 * with the failure reported, when it can't be read).
 */
public abstract class PersistentStore2 {
    public abstract Object getItem(String key);

    public abstract void setItem(Object value, String key);

    public abstract void putAll(LinkedHashMap map);

    public abstract void clearAll();

    public abstract List getAllKeys();

    public static MmkvStorage createStore(MmkvStorageFactory factory, String name) {
        Preconditions2.checkNotNullParameter(factory, "<this>");
        Preconditions2.checkNotNullParameter(name, "name");
        // Both converters ignore the key. The reader expects the exact String the writer produced.
        return factory.createStore(name, (key, value) -> {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // The bytes are taken only after try-with-resources closes the stream, so buffered
            // serialization output is included.
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(value);
            } catch (IOException e) {
                throw new JGOPersistentStore$IOException(e);
            }
            return Base64.getEncoder().encodeToString(bytes.toByteArray());
        }, (key, stored) -> {
            // Text that is not valid Base64 throws IllegalArgumentException from decode. That
            // exception is not among the ones wrapped below.
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.getDecoder().decode((String) stored)))) {
                return in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                throw new JGOPersistentStore$IOException(e);
            }
        });
    }

    /**
     * Only propertyCode is checked for null; store is not.
     */
    public static Map loadMap(PersistentMapStore store, PropertyCode propertyCode, String key, JGOLogger logger) {
        Preconditions2.checkNotNullParameter(propertyCode, "propertyCode");
        try {
            // A store that is not a FilePropertyStore fails this cast. The ClassCastException is
            // caught below, so the caller gets a null map.
            return ((FilePropertyStore) store).readMap(propertyCode, key);
        } catch (JGOPersistentStore$IOException | ClassNotFoundException | ClassCastException e) {
            // The failure is reported through the logger rather than thrown, so callers must
            // handle null.
            JGOLogger.reportError(logger, e);
            return null;
        }
    }
}
