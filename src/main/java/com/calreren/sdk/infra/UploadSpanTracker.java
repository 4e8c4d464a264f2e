package com.calreren.sdk.infra;

import com.calreren.sdk.box.JGOVariableRepository;
import com.calreren.sdk.monitor.JGOVariable;
import com.calreren.sdk.monitor.ObjectVariableType;
import com.calreren.sdk.ui.Preconditions2;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.builders.MapBuilder;

/**
 * Keeps the latest status and error per file URI and republishes the whole set to
 * "span_document_uploads" on every change.
 */
public final class UploadSpanTracker {

    /**
     * [logger] used for logging
     */
    public final JGOLogger logger;

    /**
     * [tag] used for logging
     */
    public final String tag;

    /**
     * [statuses] are all statuses and file uris which have been set.
     */
    public final LinkedHashMap statuses;

    /**
     * [errors] are all errors and file uris which have been set.
     */
    public final LinkedHashMap errors;

    /**
     * [monitor] variable that receives the upload status updates
     */
    public final JGOVariable monitor;

    public UploadSpanTracker(JGOVariableRepository variableRepository, JGOLogger logger) {
        Preconditions2.checkNotNullParameter(variableRepository, "variableRepository");
        Preconditions2.checkNotNullParameter(logger, "logger");
        this.logger = logger;
        this.tag = "JGOSpan";
        this.statuses = new LinkedHashMap();
        this.errors = new LinkedHashMap();
        this.monitor = JGOVariableRepository.createInstanceVariable(variableRepository, "span_document_uploads", ObjectVariableType.instance, kotlin.collections.MapsKt.emptyMap());
    }

    /**
     * Set upload status and sends update to variable.
     *
     * Status and error are tracked from all uploads
     * so that they can all be published at once.
     *
     * Example:
     *
     * ```json
     *      "span_document_uploads" : {
     *          "e7b7dfaf-8cdf-466f-a152-fca9deb26137" : {
     *              "status" : "completed",
     *              "error" : "some error"
     *          },
     *          "9d984ea5-d367-4bf9-a766-7b7fd7269ff5" : {
     *              "status" : "failed"
     *          }
     *      }
     * ```
     */
    public final void setUploadStatus(String fileUri, JGOUploadStatus status, String error) {
        Preconditions2.checkNotNullParameter(fileUri, "fileUri");
        Preconditions2.checkNotNullParameter(status, "status");
        logger.debug(this.tag, null, new UploadStatusMessage(status, fileUri));
        // A null error is never logged, but it is still stored below.
        if (error != null && !kotlin.text.StringsKt.isBlank(error)) {
            logger.warn(this.tag, null, new UploadErrorMessage(error));
        }
        this.statuses.put(fileUri, status);
        // A null error overwrites an earlier one, so a new status without an error drops "error"
        // from that file's entry.
        this.errors.put(fileUri, error);

        // The map is rebuilt on each call in the statuses' insertion order. Updating a known URI
        // keeps its original position.
        Map map = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(statuses.size()));

        for (Map.Entry entry : (Set<Map.Entry>) this.statuses.entrySet()) {
            Object key = entry.getKey();
            String entryFileUri = (String) entry.getKey();
            JGOUploadStatus entryStatus = (JGOUploadStatus) entry.getValue();
            MapBuilder mapBuilder = new MapBuilder();
            mapBuilder.put("status", entryStatus.getJsonValue());

            String entryError = (String) errors.get(entryFileUri);
            if (entryError != null) {
                mapBuilder.put("error", entryError);
            }
            map.put(key, mapBuilder.build());
        }

        // Entries are never removed, so the published map holds every URI this tracker has seen.
        monitor.setValue(map, true, true);
    }
}
