/*
 * Answers whether audio is enabled by looking up the "audioEnabled" variable in the repository,
 * and at construction wires this instance to variable changes and lifecycle events. The listeners
 * subject is created before the audio variable listener is subscribed, and that listener is given
 * this instance.
 */
package com.calreren.sdk.box;

import com.bugsnag.android.b0_2;
import com.calreren.sdk.android.LifecycleDispatcher;
import com.calreren.sdk.infra.LifecycleEvents;
import com.calreren.sdk.monitor.JGOVariable;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.util.ObservableSubject;

public final class AudioManager {
    public final JGOVariableRepository variableRepository;
    public final ObservableSubject listeners;

    public AudioManager(LifecycleEvents lifecycleEvents, JGOVariableRepository variableRepository) {
        Preconditions2.checkNotNullParameter(lifecycleEvents, "lifecycleEvents");
        Preconditions2.checkNotNullParameter(variableRepository, "variableRepository");
        this.variableRepository = variableRepository;
        this.listeners = new ObservableSubject();
        JGOAudioVariableListener listener = new JGOAudioVariableListener(this);
        variableRepository.envVariables.subscribe(variable -> listener.invoke((JGOVariable) variable));
        lifecycleEvents.registerLifecycle(new LifecycleDispatcher(this, 3));
    }

    public final boolean isAudioEnabled() {
        JGOVariable findVariable = this.variableRepository.findVariable("audioEnabled");
        // A missing variable does not throw here: b0_2.E simply receives null instead of a value.
        return b0_2.E(findVariable != null ? findVariable.getValue() : null);
    }
}
