/*
 * Collects, for each node, the attribute keys it should be told have changed, then delivers them
 * in one batch. addObserver records each key at most once per node. notifyAndClear calls
 * onAttributeChanged for every recorded pair and empties the registry, and removeNode drops a
 * node's pending keys. All three methods synchronize on the registry, so they never overlap across
 * threads.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.ui.Preconditions2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class ObserverRegistry {
    public final HashMap<ObservableNode, Set<JGONodeAttributeKey>> observers = new HashMap<>();

    public final synchronized void addObserver(ObservableNode observer, JGONodeAttributeKey observerAttr) {
        Preconditions2.checkNotNull(observer, "observer");
        Preconditions2.checkNotNull(observerAttr, "observerAttr");
        HashMap<ObservableNode, Set<JGONodeAttributeKey>> hashMap = this.observers;
        Set<JGONodeAttributeKey> attrs = hashMap.get(observer);
        if (attrs == null) {
            // A LinkedHashSet keeps each node's keys in first-added order and ignores repeats.
            attrs = new LinkedHashSet<>();
            hashMap.put(observer, attrs);
        }
        attrs.add(observerAttr);
    }

    public final synchronized void notifyAndClear() {
        for (Map.Entry<ObservableNode, Set<JGONodeAttributeKey>> entry : this.observers.entrySet()) {
            ObservableNode node = entry.getKey();
            Iterator<JGONodeAttributeKey> it = entry.getValue().iterator();
            while (it.hasNext()) {
                JGONodeAttributeKey attr = it.next();
                // The changed value is passed as null. Each callback runs while the map is being
                // iterated, so it must not add or remove entries in this registry.
                node.onAttributeChanged(attr, null);
            }
        }
        // Clearing after delivery means each registration is delivered once.
        this.observers.clear();
    }

    public final synchronized void removeNode(JGOBox node) {
        Preconditions2.checkNotNull(node, "node");
        this.observers.remove(node);
    }
}
