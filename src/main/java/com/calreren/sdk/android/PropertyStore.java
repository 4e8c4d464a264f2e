/*
 * A property-scoped key store. The first time a property code is used for key prefixing, it moves
 * that property's leftover unused variables from older storage into the current store. prefixKey
 * is the entry point: it records the code, runs the migration once under the guard, then returns
 * the prefixed key. The record set lives only in memory, so a new instance migrates again on first
 * use and picks up whatever earlier runs left behind.
 */
package com.calreren.sdk.android;

import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.persistent.PersistentStore2;
import com.calreren.sdk.persistent.PersistentMapStore;
import com.calreren.sdk.property.PropertyCode;
import com.calreren.sdk.ui.Preconditions2;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import v7.BoxProperty;

public final class PropertyStore extends com.calreren.sdk.persistent.PropertyStore
{
    public final PersistentMapStore fileStore;
    public final JGOLogger logger;
    /**
     * Holds the property codes already handled. It is read and written only under guard, and codes
     * are only ever added.
     */
    public final LinkedHashSet<PropertyCode> pendingProperties;
    public final CacheLock guard;
    public final MmkvStorage unusedVariables;
    
    public PropertyStore(final MmkvStorageFactory keyValueStorage, final FilePropertyStore fileStore, final JGOLogger logger, final AppThreads appThreads) {
        super(PersistentStore2.createStore(keyValueStorage, "prop_unused_variables"));
        Preconditions2.checkNotNullParameter(keyValueStorage, "keyValueStorage");
        Preconditions2.checkNotNullParameter(fileStore, "fileStore");
        Preconditions2.checkNotNullParameter(logger, "logger");
        Preconditions2.checkNotNullParameter(appThreads, "threads");
        this.fileStore = fileStore;
        this.logger = logger;
        this.pendingProperties = new LinkedHashSet<PropertyCode>();
        this.guard = new CacheLock();
        this.unusedVariables = PersistentStore2.createStore(keyValueStorage, "unused_variables");
    }
    
    @Override
    public final void clear() {
        super.clear();
        ((FilePropertyStore)this.fileStore).deleteFilesForKey("unused_variables");
    }
    
    @Override
    public final String prefixKey(final PropertyCode propertyCode, final String str) {
        Preconditions2.checkNotNullParameter(str, "<this>");
        Preconditions2.checkNotNullParameter(propertyCode, "propertyCode");
        // The unlocked check is followed by add inside the lock. add returns false if another
        // thread recorded the code in between, so the migration runs at most once per code for
        // each instance.
        if (!this.isRecorded(propertyCode)) {
            this.guard.lock();
            try {
                // First use of a property: migrate its unused variables from the file store and the key-value store
                if (this.pendingProperties.add(propertyCode)) {
                    final Map map = PersistentStore2.loadMap(this.fileStore, propertyCode, "unused_variables", this.logger);
                    if (map != null) {
                        // Values from the file map are wrapped in BoxProperty before setAll, the
                        // same type that the key-value entries below are read as.
                        final Map boxed = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(map.size()));
                        for (final Object next : map.entrySet()) {
                            final Map.Entry entry = (Map.Entry)next;
                            boxed.put(entry.getKey(), new BoxProperty(entry.getValue()));
                        }
                        this.setAll(propertyCode, boxed);
                    }
                    ((FilePropertyStore)this.fileStore).deleteFile(propertyCode);
                    final MmkvStorage unusedVariables = this.unusedVariables;
                    for (final String key : (List<String>)unusedVariables.getAllKeys()) {
                        final BoxProperty boxProperty = (BoxProperty)unusedVariables.getItem(key);
                        if (boxProperty != null) {
                            this.set(propertyCode, key, boxProperty);
                        }
                    }
                    // Because the store is cleared here, its entries go only to the first property
                    // code that gets prefixed, and later codes find it empty.
                    unusedVariables.clearAll();
                }
            }
            finally {
                this.guard.unlock();
            }
        }
        // For example, a code of "shop" and str "level" give "shop:level".
        return propertyCode.code + ":" + str;
    }

    private boolean isRecorded(final PropertyCode propertyCode) {
        this.guard.lock();
        try {
            return this.pendingProperties.contains(propertyCode);
        }
        finally {
            this.guard.unlock();
        }
    }
}
