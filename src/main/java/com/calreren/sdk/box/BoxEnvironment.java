/*
 * Bundles the logger and scheduler that a node reads through getEnvironment; the logger is
 * null-checked, but the scheduler is stored unchecked.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.util.ValueConverter;

public final class BoxEnvironment {
    public final JGOLogger logger;
    public final ValueConverter scheduler;

    public BoxEnvironment(JGOLogger jGOLogger, ValueConverter valueConverter) {
        Preconditions2.checkNotNullParameter(jGOLogger, "logger");
        this.logger = jGOLogger;
        this.scheduler = valueConverter;
    }
}
