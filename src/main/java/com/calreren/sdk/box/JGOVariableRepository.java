/*
 * Keeps two registries of variables keyed by AttributeKey: in-memory instance variables, and
 * persistent ones whose spec, value and two timestamps are also written to a VariableStore under
 * the active property code. Both maps are guarded by one CacheLock. findByKey consults the
 * instance map first, so an instance variable hides a persistent one with the same key. Each of
 * the two VariableContexts reports variables back through publishVariable, which feeds
 * allVariables and, for ENV-sourced variables, envVariables as well. loadVariablesFromDisk
 * rebuilds persistent variables from the stored specs and replaces any already held under the same
 * key.
 */
package com.calreren.sdk.box;

import v7.BoxProperty;

import com.calreren.sdk.android.AppThreads;
import com.calreren.sdk.android.CacheLock;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.infra.JGOTimeSource;
import com.calreren.sdk.infra.VariableStore;
import com.calreren.sdk.monitor.JGOVariable;
import com.calreren.sdk.monitor.JGOVariableScope;
import com.calreren.sdk.monitor.JGOVariableSource;
import com.calreren.sdk.monitor.JGOVariableValueType;
import com.calreren.sdk.monitor.VariableContext;
import com.calreren.sdk.persistent.JGOPersistedVariable;
import com.calreren.sdk.persistent.JGOPersistedVariableSpec;
import com.calreren.sdk.persistent.JGOPersistence;
import com.calreren.sdk.persistent.PropertyStore;
import com.calreren.sdk.property.JGOPropertyManager;
import com.calreren.sdk.property.PropertyCode;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.util.ObservableSubject;
import com.calreren.sdk.util.ValueConverter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

/** Creates, looks up and persists variables */
public final class JGOVariableRepository {
    /** The stored variables */
    public LinkedHashMap persistentVariables = new LinkedHashMap();

    /**
     * Holds in-memory variables, which only createInstanceVariable adds and which are read only
     * under the lock.
     */
    public final LinkedHashMap instanceVariables = new LinkedHashMap();

    /**
     * This is the context given to persistent and disk-loaded variables; unlike
     * instanceVariableContext, it is built with the VariableStore.
     */
    public final VariableContext variableContext;

    /** Context whose variables are not persisted */
    public final VariableContext instanceVariableContext;

    /**
     * Declared as JGOPersistence, but every use casts it to VariableStore, and the constructor
     * only accepts a VariableStore.
     */
    public final JGOPersistence storage;
    public final PropertyStore propertyStore;
    public final JGOTimeSource timeSource;
    public final ValueConverter dispatcher;
    public final JGOLogger logger;
    public final CacheLock lock;
    public final BoxEnvironment eventDispatcher;
    public final ObservableSubject allVariables = new ObservableSubject();
    public final ObservableSubject envVariables = new ObservableSubject();
    public final JGOPropertyManager propertyManager;

    public JGOVariableRepository(
            VariableStore storage,
            PropertyStore propertyStore,
            com.bugsnag.android.b0_2 timeSource,
            ValueConverter dispatcher,
            JGOLogger logger,
            AppThreads threads,
            JGOPropertyManager propertyManager) {
        this.storage = storage;
        this.propertyStore = propertyStore;
        this.dispatcher = dispatcher;
        this.timeSource = timeSource;
        this.lock = new CacheLock();
        // Must be assigned before the two contexts below are built, since both receive it;
        // building them first would hand them null.
        this.eventDispatcher = new BoxEnvironment(logger, dispatcher);
        this.logger = logger;
        // Each context gets its own scheduler from TaskSchedulers.create but shares the time
        // source, converter and event dispatcher, and its callback publishes through
        // publishVariable.
        this.variableContext =
                new VariableContext(
                        scheduling.TaskSchedulers.create(this, timeSource),
                        timeSource,
                        (ValueConverter) dispatcher,
                        (VariableStore) storage,
                        eventDispatcher,
                        variable -> {
                            publishVariable(this, (JGOVariable) variable);
                            // The context takes a Kotlin function, so the callback returns Unit
                            // after publishing.
                            return kotlin.Unit.INSTANCE;
                        });
        this.instanceVariableContext =
                new VariableContext(
                        scheduling.TaskSchedulers.create(this, timeSource),
                        timeSource,
                        (ValueConverter) dispatcher,
                        (VariableStore) null,
                        eventDispatcher,
                        variable -> {
                            publishVariable(this, (JGOVariable) variable);
                            return kotlin.Unit.INSTANCE;
                        });
        this.propertyManager = propertyManager;
    }

    /**
     * Publishes to allVariables first, so its subscribers see a variable before envVariables
     * subscribers do; variables of any other source reach only allVariables.
     */
    public static final void publishVariable(JGOVariableRepository repository, JGOVariable variable) {
        repository.allVariables.publish(variable);
        if (variable.source == JGOVariableSource.ENV) {
            repository.envVariables.publish(variable);
        }
    }

    /** Registers an in-memory variable; a second one with the same key is an error. */
    public static JGOVariable createInstanceVariable(
            JGOVariableRepository repository, String name, JGOVariableValueType type, Object value) {
        // The variable is always ENV-sourced with key VariableNames.forEnv(name), a null scope and
        // zero timestamps. It is not locked and is bound to instanceVariableContext under the
        // active property code.
        JGOVariable variable =
                new JGOVariable(
                        name,
                        JGOVariableSource.ENV,
                        type,
                        VariableNames.forEnv(name),
                        null,
                        value,
                        0L,
                        0L,
                        repository.instanceVariableContext,
                        repository.propertyManager.getActivePropertyCode(),
                        false);
        AttributeKey key = variable.key;
        // The containment check and the put happen under one lock hold, so two concurrent calls
        // with the same name cannot both register.
        repository.lock.lock();
        try {
            if (repository.instanceVariables.containsKey(key)) {
                throw new IllegalStateException("Duplicate instance variable: ".concat(name));
            }
            repository.instanceVariables.put(key, variable);
        } finally {
            repository.lock.unlock();
        }
        return variable;
    }

    public final JGOVariable createEnvVariable(
            String name, JGOVariableValueType type, Serializable value, boolean locked) {
        Preconditions2.checkNotNullParameter(name, "name");
        // Delegates with source ENV, key VariableNames.forEnv(name) and a null scope, so
        // findVariable(name) finds the result again.
        return createPersistentVariable(
                name,
                JGOVariableSource.ENV,
                type,
                VariableNames.forEnv(name),
                null,
                value,
                locked);
    }

    /**
     * Unlike createInstanceVariable, this silently replaces an existing variable with the same
     * key, apart from a verbose log line, and then writes the new variable to the store.
     */
    public final JGOVariable createPersistentVariable(
            String name,
            JGOVariableSource source,
            JGOVariableValueType type,
            AttributeKey key,
            JGOVariableScope scope,
            Object value,
            boolean isLocked) {
        // Read once, so the variable and its four store writes all use the same property code.
        PropertyCode activePropertyCode = this.propertyManager.getActivePropertyCode();
        JGOVariable variable =
                new JGOVariable(
                        name,
                        source,
                        type,
                        key,
                        scope,
                        value,
                        0L,
                        0L,
                        this.variableContext,
                        activePropertyCode,
                        isLocked);
        this.lock.lock();
        try {
            // put returns the previous entry, which is how a replacement is detected.
            var old = this.persistentVariables.put(variable.key, variable);
            if (old != null) {
                JGOLogger.verbose(
                        this.logger,
                        "JGOVariableRepository",
                        () -> "Replaced variable " + variable.key);
            }
        } finally {
            this.lock.unlock();
        }

        // Persist the spec, the value and both timestamps under the variable's key
        JGOVariableValueType.Name typeName = variable.type.getTypeName();
        JGOPersistedVariableSpec spec =
                new JGOPersistedVariableSpec(variable.name, variable.source, typeName, variable.scope);
        BoxProperty storedValue = new BoxProperty(variable.getValue());
        long lastRequested = variable.lastValueTime;
        long lastUpdated = variable.lastUpdated;
        // The store writes happen after the lock is released, so a reader may see the variable in
        // the map before its entries are stored.
        VariableStore store = (VariableStore) this.storage;
        String storeKey = key.key;
        // Writes four parallel entries under the same property code and key string.
        // loadVariablesFromDisk rebuilds a variable only where the spec entry exists and defaults
        // the other three.
        store.variables.set(activePropertyCode, storeKey, spec);
        store.variableValues.set(activePropertyCode, storeKey, storedValue);
        store.variableLastUpdated.set(activePropertyCode, storeKey, lastUpdated);
        store.variableLastRequested.set(activePropertyCode, storeKey, lastRequested);
        return variable;
    }

    public final JGOVariable getOrCreateVariable(
            String varName, JGOVariableValueType type, Object value, boolean isLocked) {
        Preconditions2.checkNotNullParameter(varName, "varName");
        AttributeKey key = VariableNames.forEnv(varName);
        // Synchronizing on the repository makes find-then-create atomic among callers of this
        // method, since the CacheLock alone is released between the two steps. When a variable
        // already exists, type, value and isLocked are ignored.
        synchronized (this) {
            JGOVariable var = this.findByKey(key);
            // The value is cast to Serializable only on the create path, so a non-serializable
            // value fails there with ClassCastException.
            return var == null ? this.createEnvVariable(varName, type, (Serializable) value, isLocked) : var;
        }
    }

    // helper to get value
    public final Object getValue(String name) {
        // A blank name, such as "  ", gives null without any lookup.
        if (StringsKt.isBlank(name)) {
            return null;
        }
        // Looks up the SERVER-sourced key for the name, not the ENV key that findVariable uses,
        // and then falls back to the value persisted under the plain name.
        JGOVariable variable = this.findByKey(VariableNames.build(name, JGOVariableSource.SERVER));
        if (variable != null) {
            return variable.getValue();
        }
        BoxProperty p = this.loadPersistedValue(name);
        // A stored BoxProperty may still carry a null value, so a null result does not mean the
        // name is absent.
        return p != null ? p.value : null;
    }

    public final JGOVariable findVariable(String varName) {
        Preconditions2.checkNotNullParameter(varName, "varName");
        // Only ENV keys are searched, and a blank name gives null.
        return StringsKt.isBlank(varName) ? null : this.findByKey(VariableNames.forEnv(varName));
    }

    public final JGOVariable findByKey(AttributeKey key) {
        this.lock.lock();
        try {
            // An instance variable wins over a persistent one with the same key.
            JGOVariable var = (JGOVariable) this.instanceVariables.get(key);
            return var == null ? (JGOVariable) this.persistentVariables.get(key) : var;
        } finally {
            this.lock.unlock();
        }
    }

    public final BoxProperty loadPersistedValue(String name) {
        // Unlike getValue, a whitespace-only name passes this check and is looked up.
        if (name == null || name.length() == 0) {
            return null;
        }
        PropertyCode propCode = this.propertyManager.getActivePropertyCode();
        // Reads from propertyStore, not from the VariableStore that createPersistentVariable
        // writes, using the raw name and the active property code.
        return (BoxProperty) this.propertyStore.get(propCode, name);
    }

    public final void loadVariablesFromDisk() {
        PropertyCode propertyCode = this.propertyManager.getActivePropertyCode();
        VariableStore store = (VariableStore) this.storage;
        PropertyStore specs = store.variables;
        // Only keys listed in the spec store drive the load, so a value or timestamp stored
        // without a spec is ignored.
        ArrayList keys = specs.keys(propertyCode);
        ArrayList variables = new ArrayList<>();
        for (String key : (ArrayList<String>) keys) {
            JGOPersistedVariableSpec spec = (JGOPersistedVariableSpec) specs.get(propertyCode, key);
            Pair entry = null;
            if (spec != null) {
                AttributeKey k = new AttributeKey(key);
                BoxProperty storedValue = (BoxProperty) store.variableValues.get(propertyCode, key);
                // A missing value becomes BoxProperty(null), which is later passed through the
                // type's convert.
                if (storedValue == null) {
                    storedValue = new BoxProperty(null);
                }

                Long lastUpdated = (Long) store.variableLastUpdated.get(propertyCode, key);
                long lastRequestedMillis = 0L;
                // Missing timestamps default to 0; for example, a key with only a spec stored
                // yields lastRequested 0 and lastUpdated 0.
                long lastUpdatedMillis = lastUpdated != null ? lastUpdated.longValue() : 0L;
                Long lastRequested = (Long) store.variableLastRequested.get(propertyCode, key);
                if (lastRequested != null) {
                    lastRequestedMillis = lastRequested;
                }
                JGOPersistedVariable v =
                        new JGOPersistedVariable(spec, storedValue, lastRequestedMillis, lastUpdatedMillis);
                entry = new Pair<>(k, v);
            }

            // entry stays null when the spec lookup returned null for a listed key, and such keys
            // are skipped.
            if (entry != null) {
                variables.add(entry);
            }
        }

        Map persisted = MapsKt.toMap(variables);
        // Sized with mapCapacity so the map holds all entries without resizing.
        int capacity = kotlin.collections.MapsKt.mapCapacity(persisted.size());
        LinkedHashMap loaded = new LinkedHashMap<>(capacity);
        for (Map.Entry element : (Set<Map.Entry>) persisted.entrySet()) {
            AttributeKey key = (AttributeKey) element.getKey();
            JGOPersistedVariable value = (JGOPersistedVariable) element.getValue();
            JGOPersistedVariableSpec spec = value.spec;
            JGOVariableValueType type = spec.typeName.getType();
            // Values are converted through the stored type before any lock is taken, and loaded
            // variables are never locked and use variableContext.
            loaded.put(
                    element.getKey(),
                    new JGOVariable(
                            spec.name,
                            spec.source,
                            type,
                            key,
                            value.spec.scope,
                            type.convert(value.storedValue.value, this.variableContext),
                            value.lastRequested,
                            value.lastUpdated,
                            this.variableContext,
                            propertyCode,
                            false));
        }

        // The lock is skipped entirely when nothing was loaded.
        if (!loaded.isEmpty()) {
            this.lock.lock();
            try {
                for (Map.Entry element : (Set<Map.Entry>) loaded.entrySet()) {
                    AttributeKey key = (AttributeKey) element.getKey();
                    JGOVariable variable = (JGOVariable) element.getValue();
                    // Loaded variables overwrite in-memory ones with the same key, and the log
                    // line fires only on such a replacement.
                    if (this.persistentVariables.put(key, variable) != null) {
                        JGOLogger.verbose(
                                this.logger,
                                "JGOVariableRepository",
                                () -> "Loaded variable " + variable.key + " from disk");
                    }
                }
            } finally {
                this.lock.unlock();
            }
        }
    }

    public final void storeUnusedVariables(LinkedHashMap entries) {
        // An empty map returns before touching the store or logging.
        if (entries.isEmpty()) {
            return;
        }
        // This time is used only in the log message.
        long currentTimeMillis = System.currentTimeMillis();
        PropertyCode activePropertyCode = this.propertyManager.getActivePropertyCode();
        // All entries go to propertyStore in one setAll call under the active property code; this
        // is the same store that loadPersistedValue reads.
        this.propertyStore.setAll(activePropertyCode, entries);
        JGOLogger.verbose(this.logger, "JGOVariableRepository", () -> "Stored " + entries.size() + " unused variables at " + currentTimeMillis);

    }
}
