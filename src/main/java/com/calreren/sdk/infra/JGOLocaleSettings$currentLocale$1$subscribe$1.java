package com.calreren.sdk.infra;

import com.calreren.sdk.util.Observer;

/** LocaleSettingsFlow's observer of the locale switches: each one hands on the settings' current locale. */
public final class JGOLocaleSettings$currentLocale$1$subscribe$1 implements Observer {
    public final JGOLocaleSettings source;
    public final Observer observer;

    public JGOLocaleSettings$currentLocale$1$subscribe$1(JGOLocaleSettings source, Observer observer) {
        this.source = source;
        this.observer = observer;
    }

    @Override
    public void observe(Object data) {
        observer.observe(source.currentLocale());
    }
}
