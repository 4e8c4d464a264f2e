/*
 * Holds the interaction state and the scene root and exposes a pendingRequests subject, with
 * pendingRequestsView as a second reference to the same object. The logger is null-checked but not
 * kept.
 */
package com.calreren.sdk.infra;

import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.util.ObservableSubject;

public final class ShakeMonitor {
    public static final ShakeMonitorCompanion Companion = new ShakeMonitorCompanion();
    public final JGOSceneRoot sceneRoot;
    public final ObservableSubject pendingRequests;
    public final ObservableSubject pendingRequestsView;
    public final InteractionState interactionState;

    public ShakeMonitor(JGOLogger logger, InteractionState interactionState, JGOSceneRoot sceneRoot) {
        Preconditions2.checkNotNullParameter(logger, "logger");
        Preconditions2.checkNotNullParameter(interactionState, "interactionState");
        Preconditions2.checkNotNullParameter(sceneRoot, "sceneRoot");
        this.interactionState = interactionState;
        this.sceneRoot = sceneRoot;
        this.pendingRequests = new ObservableSubject();
        // Anything published on pendingRequests also reaches subscribers of pendingRequestsView.
        this.pendingRequestsView = this.pendingRequests;
    }
}
