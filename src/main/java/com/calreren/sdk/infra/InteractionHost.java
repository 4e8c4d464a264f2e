/*
 * Holds a DataScriptBuilder store and a fresh ObservableSubject of listeners for each instance;
 * the logger is null-checked but not kept.
 */
package com.calreren.sdk.infra;

import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.util.ObservableSubject;

public final class InteractionHost {
    public static final InteractionHostCompanion Companion = new InteractionHostCompanion();
    public final DataScriptBuilder store;
    public final ObservableSubject listeners;

    public InteractionHost(JGOLogger logger, DataScriptBuilder store) {
        Preconditions2.checkNotNullParameter(logger, "logger");
        this.store = store;
        this.listeners = new ObservableSubject();
    }
}
