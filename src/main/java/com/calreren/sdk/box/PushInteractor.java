/*
 * Reacts to push events. A new token is saved in the active property's settings. For a received
 * push, it marks the monitored variable named by the content id as fired and applies the push's
 * variables in a background task. When interaction is active and the push has a scene and
 * non-blank text, it shows a confirm dialog on the foreground scope and navigates to that scene if
 * the answer is yes. onPushReceived returns false only when such a push arrives without active
 * interaction.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.infra.ActionDispatcher;
import com.calreren.sdk.infra.InteractionState;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.monitor.JGOVariableMonitor;
import com.calreren.sdk.monitor.MonitoredVariable;
import com.calreren.sdk.persistent.AppPersistentStore;
import com.calreren.sdk.persistent.JGOSettingKey;
import com.calreren.sdk.persistent.PersistentStore;
import com.calreren.sdk.persistent.StringValue;
import com.calreren.sdk.report.EventReporter;
import com.calreren.sdk.report.JGOReportEventType;
import com.calreren.sdk.ui.DialogQueue;
import com.calreren.sdk.ui.tasks.Scope;
import com.calreren.sdk.ui.tasks.TaskExecutor;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

public final class PushInteractor {
    public static final PushInteractorCompanion Companion = new PushInteractorCompanion();
    public final JGOLogger logger;
    public final EventReporter reporter;
    public final PersistentStore settings;
    public final InteractionState interactionState;
    public final DialogQueue dialogs;
    public final TaskExecutor executor;
    public final ActionDispatcher infra;
    public final JGOVariableMonitor monitor;

    public PushInteractor(
        final JGOLogger logger, PersistentStore settings,
        final EventReporter reporter, InteractionState interactionState, final TaskExecutor exec,
        final DialogQueue dialogs, final ActionDispatcher navigator, final JGOVariableMonitor monitor) {
        super();
        this.logger = logger;
        this.settings = settings;
        this.reporter = reporter;
        this.interactionState = interactionState;
        executor = exec;
        this.dialogs = dialogs;
        this.infra = navigator;
        this.monitor = monitor;
    }

    public final void handleNewToken(final String token) {
        logger.debug(
            "JGOPushInteractor",
            null,
            () -> "onNewToken: " + token
        );

        reporter.report(JGOReportEventType.PUSH, "onNewToken()");
        // The store must be an AppPersistentStore; any other PersistentStore makes this cast
        // throw.
        AppPersistentStore store = (AppPersistentStore) settings;
        // The token goes into the settings of the currently active property code, wrapped as a
        // StringValue under PUSH_TOKEN.
        store.settingsFactory.openSettings(store.propertyManager.getActivePropertyCode())
                .saveSettings(java.util.Collections.singletonMap(JGOSettingKey.PUSH_TOKEN, new StringValue(token)));
    }

    public final boolean onPushReceived(final PushMessage message) {
        JGOLogger.verbose(logger, "JGOPushInteractor", () -> "onPushReceived: " + message);

        String text = message.message;
        reporter.report(JGOReportEventType.PUSH, "Received a push: " + text);
        ContentId contentId = message.contentId;
        if (contentId != null) {
            // The variable name is the last ":"-separated part, for example "offer:price" gives
            // "price" and "a:b:c" gives "c", while "price" alone has one part and names no
            // variable.
            List parts = kotlin.text.StringsKt.split(contentId.value, new String[]{":"}, false, 0);
            if (!(parts.size() >= 2)) {
                parts = null;
            }
            String variableName;
            if (parts != null) {
                variableName = (String) kotlin.collections.CollectionsKt.last(parts);
            } else {
                variableName = null;
            }
            if (variableName != null) {
                JGOVariableMonitor monitor = this.monitor;
                MonitoredVariable variable = monitor.find(variableName);
                if (variable != null) {
                    // The fired flag is set first, so the change notification that follows carries
                    // it.
                    variable.state.fired = true;
                    monitor.notifyChanged(variable);
                }
            }
        }

        TaskExecutor executor = this.executor;
        // Launched for every push, before the active check below, so it runs even when false is
        // returned.
        // The push's variables take the values it carries, as a server response's would.
        TaskExecutor.execute(executor, (scope, continuation) -> {
            // A push without a variable map changes no variables.
            if (message.vars != null) {
                this.monitor.updateVariablesValueOrSaveAsUnused(message.vars);
                this.monitor.touchVariables(message.vars.keySet());
            }
            return kotlin.Unit.INSTANCE;
        });
        // A push lacking a scene id, or with null or blank text, shows no dialog and still returns
        // true.
        if (message.sceneId != null && text != null && !StringsKt.isBlank(text)) {
            if (!interactionState.isInteractionActive()) {
                return false;
            }

            // The push is shown as a dialog; its View button opens the push's scene.
            executor.launch(Scope.FOREGROUND, EmptyCoroutineContext.INSTANCE, (scope, continuation) -> {
                // Used when the dialog suspends: it opens the scene for the answer, then resumes
                // the task with Unit for a Boolean answer, or with the result unchanged otherwise.
                final kotlin.coroutines.Continuation<Object> afterDialog = new kotlin.coroutines.Continuation<Object>() {
                    @Override
                    public kotlin.coroutines.CoroutineContext getContext() {
                        return continuation.getContext();
                    }

                    @Override
                    public void resumeWith(final Object result) {
                        openScene(message, result);
                        continuation.resumeWith((result instanceof Boolean) ? kotlin.Unit.INSTANCE : result);
                    }
                };
                final Object confirmed = this.dialogs.await(new com.calreren.sdk.ui.ConfirmDialog(text), afterDialog);
                // On suspension the marker is returned, and openScene runs later from
                // afterDialog.resumeWith instead of below.
                if (confirmed == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return confirmed;
                }
                // The dialog answered without suspending, so the answer is handled right away.
                openScene(message, confirmed);
                return kotlin.Unit.INSTANCE;
            });
        }

        return true;
    }

    /** Navigates to the push's scene when the dialog answered View. */
    private void openScene(final PushMessage message, final Object confirmed) {
        // Only a Boolean TRUE answer navigates; false or any other result does nothing.
        if (Boolean.TRUE.equals(confirmed)) {
            // Navigation is caused by a push, and its scene data carries the push's scene id and
            // content id.
            this.infra.perform(new com.calreren.sdk.actiondata.NavigationAction(com.calreren.sdk.actiondata.JGOCauseType.CT_PUSH,
                    new com.calreren.sdk.box.params.SceneDataImpl(message.sceneId, message.contentId, null, null), null, null, null));
        }
    }
}

