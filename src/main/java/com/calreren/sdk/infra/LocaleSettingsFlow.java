/*
 * Exposes the platform's locale stream of a JGOLocaleSettings as an ObservableSource.
 */
package com.calreren.sdk.infra;

import com.calreren.sdk.util.Cancellable;
import com.calreren.sdk.util.CoroutineUtils;
import com.calreren.sdk.util.Observer;
import com.calreren.sdk.util.ObservableSource;

public final class LocaleSettingsFlow extends ObservableSource {
    public final JGOLocaleSettings source;

    public LocaleSettingsFlow(JGOLocaleSettings source) {
        this.source = source;
    }

    @Override
    public final Cancellable subscribe(Observer observer) {
        JGOLocaleSettings source = this.source;
        // Each call opens its own subscription, wrapping the observer in a callback bound to the
        // settings, and returns the Cancellable used to stop it.
        return CoroutineUtils.subscribe(source.platform.locales, new JGOLocaleSettings$currentLocale$1$subscribe$1(source, observer));
    }
}
