/*
 * Keeps, for each attribute key, a registry of the nodes and attributes that depend on it, and
 * fires each registry once when that attribute is invalidated. addObserver creates registries on
 * first use, invalidateAttribute takes a registry out whole, and dispose drops them all. Every
 * access to the map is synchronized on the map itself.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.util.ValueConverter;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class ObservableNode {
    public final HashMap observers = new HashMap();
    public boolean disposed;

    public final void addObserver(JGONodeAttributeKey observableAttribute, ObservableNode observer, JGONodeAttributeKey observerAttribute) {
        Preconditions2.checkNotNullParameter(observableAttribute, "observableAttribute");
        Preconditions2.checkNotNullParameter(observerAttribute, "observerAttribute");
        if (observer == null) {
            return;
        }
        // Null observers are ignored, and so is a node observing its own attribute, so an
        // attribute never invalidates itself.
        if (observableAttribute == observerAttribute && this == observer) {
            return;
        }
        ObserverRegistry observerRegistry;
        HashMap hashMap = this.observers;
        synchronized (hashMap) {
            observerRegistry = (ObserverRegistry) hashMap.get(observableAttribute);
            if (observerRegistry == null) {
                observerRegistry = new ObserverRegistry();
                hashMap.put(observableAttribute, observerRegistry);
            }
        }
        // Registration happens outside the lock; only the lookup-or-create step is synchronized.
        observerRegistry.addObserver(observer, observerAttribute);
    }

    public void dispose() {
        if (this.disposed) {
            return;
        }
        // Setting the flag first makes the teardown run at most once.
        this.disposed = true;
        HashMap hashMap = this.observers;
        synchronized (hashMap) {
            hashMap.clear();
        }
    }

    public abstract BoxEnvironment getEnvironment();

    public final ValueConverter getScheduler() {
        return getEnvironment().scheduler;
    }

    public void invalidateAttribute(JGONodeAttributeKey key, boolean value) {
        Preconditions2.checkNotNullParameter(key, "key");
        ObserverRegistry observerRegistry;
        HashMap hashMap = this.observers;
        synchronized (hashMap) {
            // Because removal happens under the lock, concurrent invalidations of the same key get
            // the registry only once. Observers must register again to hear about the next change.
            observerRegistry = (ObserverRegistry) hashMap.remove(key);
        }
        if (observerRegistry == null) {
            return;
        }
        observerRegistry.notifyAndClear();
    }

    public final void notifyObservers(JGOBox node) {
        Preconditions2.checkNotNullParameter(node, "node");
        HashMap hashMap = this.observers;
        synchronized (hashMap) {
            // Removes the given node from the registry of every attribute key.
            for (Map.Entry value : (Set<Map.Entry>) hashMap.entrySet()) {
                ((ObserverRegistry) value.getValue()).removeNode(node);
            }
        }
    }

    /**
     * The default does nothing beyond the null check; subclasses override it to react to changes.
     */
    public void onAttributeChanged(JGONodeAttributeKey attrKey, Object value) {
        Preconditions2.checkNotNullParameter(attrKey, "attrKey");
    }
}
