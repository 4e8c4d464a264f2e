/*
 * Bundles the services that variable value types receive in convert: a scheduler, a time source, a
 * type converter, persistence, an environment and an optional evaluator callback. The constructor
 * null-checks only the time source, converter and environment, so the scheduler, store and
 * evaluator may be null. onValueChanged treats a null evaluator as nothing to notify.
 */
package com.calreren.sdk.monitor;

import com.calreren.sdk.box.BoxEnvironment;
import com.calreren.sdk.infra.JGOTimeSource;
import com.calreren.sdk.infra.VariableStore;
import com.calreren.sdk.persistent.JGOPersistence;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.util.ValueConverter;

import kotlin.jvm.functions.Function1;

/**
 * Shared resources passed to the variable value types when they convert values.
 */
public final class VariableContext {
    public final com.google.android.datatransport.runtime.scheduling.jobscheduling.i_2 jobScheduler;
    public final JGOTimeSource timeSource;
    public final ValueConverter typeConverter;
    public final BoxEnvironment nodeContext;
    /**
     * Typed as JGOPersistence but filled from the VariableStore constructor argument.
     */
    public final JGOPersistence dataStore;
    /**
     * Optional callback that onValueChanged gives each changed variable; its return value is
     * discarded.
     */
    public final Function1 evaluator;

    public VariableContext(
            com.google.android.datatransport.runtime.scheduling.jobscheduling.i_2 jobScheduler,
            JGOTimeSource timeSource,
            ValueConverter typeConverter,
            VariableStore dataStore,
            BoxEnvironment nodeContext,
            Function1 evaluator) {
        super();
        Preconditions2.checkNotNullParameter(timeSource, "timeSource");
        Preconditions2.checkNotNullParameter(typeConverter, "typeConverter");
        Preconditions2.checkNotNullParameter(nodeContext, "nodeContext");
        this.jobScheduler = jobScheduler;
        this.timeSource = timeSource;
        this.typeConverter = typeConverter;
        this.dataStore = dataStore;
        this.nodeContext = nodeContext;
        this.evaluator = evaluator;
    }

    /** Hands a variable whose value was just set to the evaluator, when there is one. */
    public final void onValueChanged(JGOVariable variable) {
        if (evaluator != null) {
            evaluator.invoke(variable);
        }
    }
}
