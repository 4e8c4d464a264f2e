/*
 * Turns geofence enter and exit events into a report and a scheduled task. Both handlers build
 * event parameters from the fence id plus the caller's contexts and report a FENCE_ENTER or
 * FENCE_EXIT event with a message such as "enter label;id". They then parse the action string with
 * parseParams, log it, and pass the params and contexts to a FenceCallback, whose task is run on
 * the executor. The two handlers differ only in event type, message prefix and log text.
 */
package com.calreren.sdk.network;

import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.network.models.JGOFencesModel;
import com.calreren.sdk.report.JGOReportEventType;
import com.calreren.sdk.ui.Preconditions2;

import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

public final class GeofenceTrigger {

    public static final GeofenceTriggerCompanion Companion = new GeofenceTriggerCompanion();
    public final JGOLogger logger;
    public final com.calreren.sdk.ui.tasks.TaskExecutor executor;
    public final FenceRepository config;
    public final com.calreren.sdk.report.EventReporter reporter;

    public GeofenceTrigger(JGOLogger logger, com.calreren.sdk.report.EventReporter reporter, FenceRepository config, com.calreren.sdk.ui.tasks.TaskExecutor executor) {
        Preconditions2.checkNotNullParameter(logger, "logger");
        Preconditions2.checkNotNullParameter(executor, "executor");
        this.logger = logger;
        this.reporter = reporter;
        this.config = config;
        this.executor = executor;
    }

    /**
     * Parses action parameters of the form {@code key=value ; key=value} into a key-value map.
     * Returns null for an empty string; a key without a value maps to an empty string.
     */
    public static HashMap parseParams(String string) {
        // Only the empty string yields null; a string made only of separators, such as " ; ",
        // yields an empty map.
        if (string.length() == 0) {
            return null;
        }
        HashMap result = new HashMap<>();
        // The separator is exactly space, semicolon, space. "a=1;b=2" is not split here and
        // becomes key "a" with value "1;b", because the later "=" split keeps only the first two
        // parts.
        List parts = StringsKt.split(string, new String[]{" ; "}, false, 0);
        List pairs = EmptyList.INSTANCE;
        // Drop trailing empty entries
        if (!parts.isEmpty()) {
            ListIterator iterator = parts.listIterator(parts.size());
            while (iterator.hasPrevious()) {
                if (((String) iterator.previous()).length() != 0) {
                    // After previous(), nextIndex points at the last non-empty entry, so take
                    // keeps that entry and everything before it.
                    pairs = CollectionsKt.take((Iterable) parts, iterator.nextIndex() + 1);
                    break;
                }
            }
        }
        // Example: "a=1 ; b ; c=" gives a="1", b="" and c="". Splitting "c=" yields "c" and an
        // empty entry, and that trailing empty entry is dropped.
        for (String pairString : (List<String>) pairs) {
            if (pairString.length() > 0) {
                List pairParts = StringsKt.split(pairString, new String[]{"="}, false, 0);
                List pair = EmptyList.INSTANCE;
                // Drop trailing empty entries
                if (!pairParts.isEmpty()) {
                    ListIterator iterator = pairParts.listIterator(pairParts.size());
                    while (iterator.hasPrevious()) {
                        if (((String) iterator.previous()).length() != 0) {
                            pair = CollectionsKt.take((Iterable) pairParts, iterator.nextIndex() + 1);
                            break;
                        }
                    }
                }
                // Extra "=" parts are ignored: "k=v=w" keeps only key "k" with value "v".
                String key = (String) pair.get(0);
                String value = pair.size() > 1 ? (String) pair.get(1) : "";
                result.put(key, value);
            }
        }
        return result;
    }

    /**
     * Handles a fence enter event: reports it and schedules a task that acts on the parsed
     * action parameters.
     * {@param fence} The JGOFence that the user entered
     */
    public final void enterFence(JGOFencesModel.Fence fence, String action, HashMap contexts) {
        HashMap eventParams = new HashMap<>();
        eventParams.put("fence_id", String.valueOf(fence.fenceId));
        // contexts are added after fence_id, so a "fence_id" key in contexts replaces the fence's
        // own id in the report.
        eventParams.putAll(contexts);
        JGOReportEventType type = JGOReportEventType.FENCE_ENTER;
        String msg = "enter " + fence.label + ";" + fence.fenceId;
        reporter.report(type, msg, eventParams);

        // params is null when action is empty, and that null is passed to the task as is.
        HashMap params = parseParams(action);
        JGOLogger log = logger;
        log.debug("JGOFencesTrigger", null, () -> "enterFence()");
        JGOLogger.verbose(log, "JGOFencesTrigger", () -> "action: " + action);
        JGOLogger.verbose(log, "JGOFencesTrigger", () -> "params: " + params);
        FenceCallback fenceCallback = new FenceCallback(this, fence);
        // The report above is always sent before the task is handed to the executor; the task is
        // built from this trigger and the fence.
        kotlin.jvm.functions.Function2 task = fenceCallback.task(params, contexts);
        com.calreren.sdk.ui.tasks.TaskExecutor.execute(executor, task);
    }

    /**
     * Handles a fence exit event: reports it and schedules a task that acts on the parsed
     * action parameters.
     * {@param fence} The JGOFence that the user exited
     */
    public final void exitFence(JGOFencesModel.Fence fence, String action, HashMap contexts) {
        HashMap eventParams = new HashMap<>();
        eventParams.put("fence_id", String.valueOf(fence.fenceId));
        eventParams.putAll(contexts);
        JGOReportEventType type = JGOReportEventType.FENCE_EXIT;
        String msg = "exit " + fence.label + ";" + fence.fenceId;
        reporter.report(type, msg, eventParams);
        HashMap params = parseParams(action);
        JGOLogger log = logger;
        log.debug("JGOFencesTrigger", null, () -> "exitFence()");
        JGOLogger.verbose(log, "JGOFencesTrigger", () -> "action: " + action);
        JGOLogger.verbose(log, "JGOFencesTrigger", () -> "params: " + params);
        FenceCallback fenceCallback = new FenceCallback(this, fence);
        kotlin.jvm.functions.Function2 task = fenceCallback.task(params, contexts);
        com.calreren.sdk.ui.tasks.TaskExecutor.execute(executor, task);
    }
}
