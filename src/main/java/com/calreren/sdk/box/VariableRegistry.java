/*
 * Keeps a name-to-VariableBox map behind a lock and records which node attributes tried to read a
 * name that was missing. updateVariables swaps in a new map under the lock. Outside the lock it
 * then publishes to dependency observers, disposes every box of the old map and notifies each
 * recorded reader. getValueInContext reads through the same lock.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.android.AppThreads;
import com.calreren.sdk.android.CacheLock;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.util.ObservableSubject;
import kotlin.Unit;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public abstract class VariableRegistry {
    public final CacheLock lock;
    public Map variables;
    /**
     * Maps each node to the set of attribute keys that read a missing name. Each updateVariables
     * drains it.
     */
    public final LinkedHashMap pendingReads;
    public final ObservableSubject dependencies;
    public final ObservableSubject dependencyTracker;
    public final kotlinx.coroutines.CompletableDeferred scope;
    public final RegistryUpdater updater;

    public VariableRegistry(AppThreads threads) {
        Preconditions2.checkNotNull(threads, "threads");
        this.lock = new CacheLock();
        this.variables = kotlin.collections.MapsKt.emptyMap();
        this.pendingReads = new LinkedHashMap();
        this.dependencies = new ObservableSubject();
        // An alias of dependencies: both fields refer to one subject.
        this.dependencyTracker = this.dependencies;
        this.scope = kotlinx.coroutines.CompletableDeferredKt.CompletableDeferred(null);
        this.updater = new RegistryUpdater(this);
    }

    public final Object getValue(String str) {
        Preconditions2.checkNotNull(str, "name");
        ParserState.Companion.getClass();
        // Reads with ParserState.EMPTY, which records a pending read only if its attribute key is
        // not NONE and its node is set.
        return getValueInContext(ParserState.EMPTY, str);
    }

    public final Object getValueInContext(ParserState context, String name) {
        Preconditions2.checkNotNull(name, "name");
        Preconditions2.checkNotNull(context, "context");
        CacheLock cacheLock = this.lock;
        cacheLock.lock();
        VariableBox variableBox;
        try {
            variableBox = (VariableBox) this.variables.get(name);
            // Remember who asked for a missing variable so it can be notified once it exists
            if (variableBox == null && context.getAttributeKey() != JGONodeAttributeKey.NONE) {
                ObservableNode node = context.getNode();
                if (node != null) {
                    Map map = this.pendingReads;
                    Object keys = map.get(node);
                    if (keys == null) {
                        keys = new LinkedHashSet();
                        map.put(node, keys);
                    }
                    ((Set) keys).add(context.getAttributeKey());
                }
            }
        } finally {
            cacheLock.unlock();
        }
        if (variableBox == null) {
            return null;
        }
        // The default value is evaluated after the lock is released.
        return variableBox.defaultValue.evaluate(context);
    }

    public final void updateVariables(boolean fireEvents, Map newVariables) {
        Pair pair;
        CacheLock cacheLock = this.lock;
        cacheLock.lock();
        try {
            Map map = this.variables;
            this.variables = newVariables;
            Map map2 = this.pendingReads;
            // Each key set is copied with toSet before the map is cleared, so the notification
            // below works on a snapshot.
            LinkedHashMap linkedHashMap = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(map2.size()));
            for (Object next : map2.entrySet()) {
                Map.Entry entry = (Map.Entry) next;
                linkedHashMap.put(entry.getKey(), kotlin.collections.CollectionsKt.toSet((Iterable) entry.getValue()));
            }
            map2.clear();
            pair = new Pair(map, linkedHashMap);
        } finally {
            cacheLock.unlock();
        }
        Map variablesToUnregister = (Map) pair.component1();
        Map pendingReadsCopy = (Map) pair.component2();
        this.dependencies.publish(this);
        // These callbacks run after unlock. Every box of the old map is invalidated and disposed,
        // including any still present in newVariables.
        for (Object next : variablesToUnregister.entrySet()) {
            VariableBox variableBox = (VariableBox) ((Map.Entry) next).getValue();
            variableBox.invalidateAttribute(JGONodeAttributeKey.VARIABLE_DEFAULTVALUE, false);
            variableBox.dispose();
        }
        for (Object next : pendingReadsCopy.entrySet()) {
            Map.Entry entry = (Map.Entry) next;
            ObservableNode key = (ObservableNode) entry.getKey();
            for (JGONodeAttributeKey jGONodeAttributeKey : (Set<JGONodeAttributeKey>) entry.getValue()) {
                key.onAttributeChanged(jGONodeAttributeKey, null);
            }
        }
        if (fireEvents) {
            // CompletableDeferred.complete only takes effect once; later calls return false.
            this.scope.complete(Unit.INSTANCE);
        }
    }
}
