package com.calreren.sdk.android;

import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.persistent.PersistentMapStore;
import com.calreren.sdk.ui.Preconditions2;

/**
 * Where the geofence manager keeps each property's fences: the "fences" map of the file store
 * (PersistentStore2.loadMap), with the logger its read failures are reported to.
 */
public final class FenceStorage {
    public final PersistentMapStore context;
    public final JGOLogger logger;

    public FenceStorage(PersistentMapStore context, JGOLogger logger) {
        Preconditions2.checkNotNullParameter(context, "context");
        Preconditions2.checkNotNullParameter(logger, "logger");
        this.context = context;
        this.logger = logger;
    }
}
