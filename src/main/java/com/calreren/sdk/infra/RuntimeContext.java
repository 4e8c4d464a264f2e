/*
 * Bundles the scene stack, action queue and scene root used at runtime; the constructor
 * null-checks all five arguments but keeps only those three, so the logger and interaction state
 * are not reachable from this object.
 */
package com.calreren.sdk.infra;

import com.calreren.sdk.ui.Preconditions2;

public final class RuntimeContext {
    public static final RuntimeContextCompanion Companion = new RuntimeContextCompanion();
    public final JGOAppSceneStack sceneStack;
    public final ActionDispatcher actionQueue;
    public final JGOSceneRoot sceneRoot;

    public RuntimeContext(JGOLogger logger, InteractionState interactionState, JGOAppSceneStack sceneStack, ActionDispatcher actionQueue, JGOSceneRoot sceneRoot) {
        Preconditions2.checkNotNullParameter(logger, "logger");
        Preconditions2.checkNotNullParameter(interactionState, "interactionState");
        Preconditions2.checkNotNullParameter(sceneStack, "sceneStack");
        Preconditions2.checkNotNullParameter(actionQueue, "actionQueue");
        Preconditions2.checkNotNullParameter(sceneRoot, "sceneRoot");
        this.sceneStack = sceneStack;
        this.actionQueue = actionQueue;
        this.sceneRoot = sceneRoot;
    }
}
