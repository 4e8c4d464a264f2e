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
        // settings must be an AppPersistentStore, or this cast throws.
        AppPersistentStore store = (AppPersistentStore) settings;
        store.settingsFactory.openSettings(store.propertyManager.getActivePropertyCode())
                .saveSettings(java.util.Collections.singletonMap(JGOSettingKey.PUSH_TOKEN, new StringValue(token)));
    }

    /**
     * Returns false only for a push with a scene id and non-blank text that arrives while no
     * interaction is active; otherwise true.
     */
    public final boolean onPushReceived(final PushMessage message) {
        JGOLogger.verbose(logger, "JGOPushInteractor", () -> "onPushReceived: " + message);

        String text = message.message;
        reporter.report(JGOReportEventType.PUSH, "Received a push: " + text);
        ContentId contentId = message.contentId;
        if (contentId != null) {
            List parts = kotlin.text.o_2.g0(contentId.value, new String[]{":"}, 0, 6);
            // A content id giving fewer than two parts names no variable and is skipped.
            if (!(parts.size() >= 2)) {
                parts = null;
            }
            String variableName;
            if (parts != null) {
                variableName = (String) kotlin.collections.t_2.T0(parts);
            } else {
                variableName = null;
            }
            if (variableName != null) {
                JGOVariableMonitor monitor = this.monitor;
                MonitoredVariable variable = monitor.find(variableName);
                // Unknown variable names are ignored. A match is marked fired before the monitor
                // is notified.
                if (variable != null) {
                    variable.state.fired = true;
                    monitor.notifyChanged(variable);
                }
            }
        }

        TaskExecutor executor = this.executor;
        // Launched for every push, before the active check below, so it runs even when false is
        // returned.
        TaskExecutor.launchDefault(executor, new JGOPushInteractor$onPushReceived$1$3(message, this, null));
        // Only a push with a scene id and non-blank text starts the foreground task.
        if (message.sceneId != null && text != null && !StringsKt.isBlank(text)) {
            if (!interactionState.isInteractionActive()) {
                return false;
            }

            executor.launch(Scope.FOREGROUND, EmptyCoroutineContext.INSTANCE, new JGOPushInteractor$onPushReceived$1$4(this, message, null));
        }

        return true;
    }
}
