/*
 * Gathers the collaborators that span work needs and exposes them as public final fields, each set
 * once in the constructor. The constructor rejects null for the repository, logger, base64,
 * converter, executor and http arguments through Preconditions2, then builds an UploadSpanTracker
 * from the repository and the logger. The repository is not kept as a field, so callers reach it
 * only through tracker, which shares this factory's logger instance.
 */
package com.calreren.sdk.span;

import com.bugsnag.android.b0_2;
import com.calreren.sdk.box.JGOVariableRepository;
import com.calreren.sdk.infra.AppContextHolder;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.infra.UploadSpanTracker;
import com.calreren.sdk.network.HttpClient;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.ui.tasks.TaskExecutor;
import com.calreren.sdk.util.ValueConverter;

public final class SpanFactory {

    public static final SpanFactoryCompanion Companion = new SpanFactoryCompanion();
    public final JGOLogger logger;
    public final b0_2 base64;
    public final ValueConverter typeConverter;
    public final TaskExecutor executor;
    public final AppContextHolder store;
    public final HttpClient http;
    public final UploadSpanTracker tracker;

    public SpanFactory(JGOVariableRepository variableRepository, JGOLogger logger, b0_2 base64, ValueConverter typeConverter, TaskExecutor executor, AppContextHolder store, HttpClient http) {
        Preconditions2.checkNotNullParameter(variableRepository, "variableRepository");
        Preconditions2.checkNotNullParameter(logger, "logger");
        Preconditions2.checkNotNullParameter(base64, "base64");
        Preconditions2.checkNotNullParameter(typeConverter, "typeConverter");
        Preconditions2.checkNotNullParameter(executor, "executor");
        Preconditions2.checkNotNullParameter(http, "http");
        this.logger = logger;
        this.base64 = base64;
        this.typeConverter = typeConverter;
        this.executor = executor;
        this.store = store;
        this.http = http;
        // Created per factory, so each SpanFactory owns its own tracker.
        this.tracker = new UploadSpanTracker(variableRepository, logger);
    }
}
