/*
 * Reloads the saved geofences for the active property each time the geofence manager's flow emits,
 * and then reloads variables from disk. The constructor subscribes in a scope on the IO
 * dispatcher, so each reload runs off the caller's thread. Each run reads the "fences" map through
 * the fence storage, reports the count as debug events, and replaces the manager's fence map.
 */
package com.calreren.sdk.persistent;

import com.calreren.sdk.box.JGOVariableRepository;
import com.calreren.sdk.location.fences.GeofenceManager;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.property.PropertyCode;
import com.calreren.sdk.report.EventReporter;
import com.calreren.sdk.report.JGOReportEventType;
import com.calreren.sdk.android.FenceStorage;
import com.calreren.sdk.ui.Preconditions2;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

public final class GeofenceLoader {
    public final JGOVariableRepository variableRepository;
    public final GeofenceManager geofences;

    public GeofenceLoader(JGOVariableRepository variableRepository, GeofenceManager geofences, JGOPersistence variableDatabase, PropertyStoreApi unusedVariableDatabase, FenceStorage fenceDatabase) {
        Preconditions2.checkNotNullParameter(variableRepository, "variableRepository");
        Preconditions2.checkNotNullParameter(geofences, "geofences");
        Preconditions2.checkNotNullParameter(variableDatabase, "variableDatabase");
        Preconditions2.checkNotNullParameter(unusedVariableDatabase, "unusedVariableDatabase");
        Preconditions2.checkNotNullParameter(fenceDatabase, "fenceDatabase");
        this.variableRepository = variableRepository;
        this.geofences = geofences;
        // The fields are assigned before subscribing, so an observer that fires immediately
        // already sees them set.
        // Each start the manager signals loads the fences again, off the main thread (file reads).
        FlowKt.launchIn(FlowKt.onEach(geofences.flow, (Function2) (event, continuation) -> {
            // The emitted event's contents are ignored; every emission triggers a full reload.
            loadFences();
            return Unit.INSTANCE;
        }), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
    }

    public final void loadFences() {
        GeofenceManager geofenceManager = this.geofences;
        PropertyCode activePropertyCode = geofenceManager.propertyManager.getActivePropertyCode();
        // The manager's store is cast to FenceStorage, so a store of any other type fails here
        // with a ClassCastException.
        FenceStorage fenceStorage = (FenceStorage) geofenceManager.store;
        fenceStorage.getClass();
        Preconditions2.checkNotNullParameter(activePropertyCode, "propertyCode");
        JGOLogger jGOLogger = fenceStorage.logger;
        // A null result means nothing was loaded, and the count reported below is then 0.
        Map map = PersistentStore2.loadMap(fenceStorage.context, activePropertyCode, "fences", jGOLogger);
        JGOReportEventType type = JGOReportEventType.DEBUG_FENCE_INFO;
        String s = new StringBuilder("#saved_fences= ").append(map != null ? map.size() : 0).toString();
        EventReporter reporter = geofenceManager.reporter;
        reporter.report(type, s);
        // A null map is replaced by an empty one so that the checks and the copy below still work.
        // In that case both "#saved_fences= 0" and "has NO fences" are reported.
        if (map == null) {
            map = new HashMap<>();
        }
        if (map.isEmpty()) {
            reporter.report(type, "has NO fences");
        }
        // Installs a copy of the loaded map rather than the loaded instance itself.
        geofenceManager.fences = kotlin.collections.MapsKt.toMap(map);
        // Variables are loaded only after the fences are in place, within this same call.
        this.variableRepository.loadVariablesFromDisk();
    }
}
