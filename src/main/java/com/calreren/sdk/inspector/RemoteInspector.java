/*
 * Entry point for the remote inspector, with a shared companion instance. Its constructor takes
 * ten SDK collaborators, checks three of them and stores none in fields.
 */
package com.calreren.sdk.inspector;

import com.calreren.sdk.box.JGOVariableRepository;
import com.calreren.sdk.box.ThreadedRootBox;
import com.calreren.sdk.infra.ActionHost;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.infra.JGOSceneRoot;
import com.calreren.sdk.monitor.JGOVariableMonitor;
import com.calreren.sdk.network.HttpClient;
import com.calreren.sdk.property.JGOPropertyManager;
import com.calreren.sdk.ui.JGOTray;
import com.calreren.sdk.ui.Preconditions2;

import com.calreren.sdk.jslite.JGOExpressionParser;

import kotlinx.coroutines.flow.j_2;

public final class RemoteInspector {
    public static final RemoteInspectorCompanion Companion = new RemoteInspectorCompanion();

    /**
     * Only propertyManager, sceneStack and logger are null-checked. The other seven parameters,
     * including rootBox, tray and httpClient, may be null and are never read.
     */
    public RemoteInspector(JGOPropertyManager propertyManager, JGOSceneRoot sceneRoot, ThreadedRootBox rootBox, ActionHost sceneStack, JGOTray tray, JGOVariableMonitor variableMonitor, JGOVariableRepository variableRepository, JGOLogger logger, HttpClient httpClient, JGOExpressionParser environment) {
        Preconditions2.checkNotNull(propertyManager, "propertyManager");
        Preconditions2.checkNotNull(sceneStack, "sceneStack");
        Preconditions2.checkNotNull(logger, "logger");
        j_2.c(null);
    }
}
