/*
 * Forwards the settings' current locale to the observer whenever the changed variable is the
 * locale variable.
 */
package com.calreren.sdk.infra

import com.calreren.sdk.monitor.JGOVariable
import com.calreren.sdk.util.Observer

internal class LocaleObserverSubscription(
    private val settings: JGOLocaleSettings,
    private val observer: Observer<JGOLocale>,
) : (JGOVariable) -> Unit {
    override fun invoke(it: JGOVariable) {
        // The locale variable is looked up again on each call, and any other variable is ignored.
        if (it == settings.properties.findVariable("locale")) {
            observer.observe(settings.currentLocale())
        }
    }
}
