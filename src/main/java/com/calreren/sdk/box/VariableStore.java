/*
 * Keeps variables in a persistent store and mirrors them into a VariableRegistry as VariableBox
 * nodes. The constructor loads every stored item into a VariableBox and passes them to the
 * registry with flag false. updateVariables replaces the whole stored set while holding the lock,
 * writing each value as a BoxProperty, then hands newly built VariableBox nodes to the registry
 * with flag true.
 */
package com.calreren.sdk.box;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import com.calreren.sdk.jslite.JGOExpressionParser;
import kotlin.Pair;
import v7.BoxProperty;

public final class VariableStore {
    public final com.calreren.sdk.persistent.PersistentStore2 store;

    public final BoxEnvironment nodeContext;
    public final JGOExpressionParser expressionParser;

    public final VariableRegistry variableGroup;
    public final com.calreren.sdk.android.CacheLock lock;
    /**
     * threads is only null-checked and storage is not checked. The fields are set before loading
     * because the loop reads this.store and builds each VariableBox from nodeContext and
     * expressionParser.
     */
    public VariableStore(com.calreren.sdk.util.WorkerThreads threads, com.calreren.sdk.android.MmkvStorage storage, BoxEnvironment nodeContext, JGOExpressionParser expressionParser, VariableRegistry variableGroup) {
        com.calreren.sdk.ui.Preconditions2.checkNotNullParameter(threads, "threads");
        com.calreren.sdk.ui.Preconditions2.checkNotNullParameter(nodeContext,
                                           "nodeContext");
        com.calreren.sdk.ui.Preconditions2.checkNotNullParameter(expressionParser, "expressionParser");
        com.calreren.sdk.ui.Preconditions2.checkNotNullParameter(variableGroup,
                                           "variableGroup");
        this.store = storage;
        this.nodeContext = nodeContext;
        this.expressionParser = expressionParser;
        this.variableGroup = variableGroup;
        this.lock = new com.calreren.sdk.android.CacheLock();
        Iterable keys = (Iterable) storage.getAllKeys();
        ArrayList pairs = new ArrayList();
        for (String value : (Iterable<String>) keys) {
            // A key whose stored item is null is skipped, and a non-null item must be a
            // BoxProperty or the cast throws ClassCastException.
            BoxProperty property = (BoxProperty) this.store.getItem(value);
            VariableBox variable = property != null ? new VariableBox(
                    property, nodeContext,
                    expressionParser) : null;
            Pair pair = variable != null ? new Pair<>(value, variable) : null;
            if (pair != null) {
                pairs.add(pair);
            }
        }
        Map variables = kotlin.collections.MapsKt.toMap(pairs);
        // With an empty store the registry is not called at all.
        if (!variables.isEmpty()) {
            variableGroup.updateVariables(false, variables);
        }
    }

    public final void updateVariables(Map newValues) {
        com.calreren.sdk.persistent.PersistentStore2 store = this.store;
        com.calreren.sdk.ui.Preconditions2.checkNotNullParameter(newValues, "newValues");
        com.calreren.sdk.android.CacheLock lock = this.lock;
        lock.lock();
        try {
            // Clearing first makes newValues the complete set: a store holding a and b, updated
            // with b and c, ends up holding only b and c. An empty map empties the store.
            store.clearAll();
            {
                LinkedHashMap properties = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(newValues.size()));
                for (Object entry : newValues.entrySet()) {
                    Object entryA;

                    Object entryB = entryA = entry;
                    Object key = ((Map.Entry) entryA).getKey();
                    Object value = ((Map.Entry) entryB).getValue();
                    properties.put(key, new BoxProperty(value));
                }
                store.putAll(properties);
            }
            VariableRegistry group = this.variableGroup;
            {
                Map nodeVariables = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(newValues.size()));
                for (Object entry : newValues.entrySet()) {
                    Object entryA;

                    Object entryB = entryA = entry;
                    Object key = ((Map.Entry) entryA).getKey();
                    Object value = ((Map.Entry) entryB).getValue();
                    // Each entry gets a new VariableBox, so a string value starting with "^"
                    // becomes an expression again.
                    nodeVariables.put(key, new VariableBox(new BoxProperty(value),
                                                           this.nodeContext,
                                                           this.expressionParser
                    ));
                }
                group.updateVariables(true, nodeVariables);
            }
        } finally {
            // Released in finally, so an exception from the store or the registry does not leave
            // the lock held.
            lock.unlock();
        }
    }
}
