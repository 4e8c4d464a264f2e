package com.calreren.sdk.property

import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.persistent.GlobalSettingsStore

/** Knows which property (venue) the SDK shows now. */
class JGOPropertyManager(var activePropertyCode: PropertyCode) {
    /** The app's own property, when the manager is built from the app's configuration. */
    private var appProperty: JGOProperty? = null

    /** Starts on the code the global settings keep ("activePropertyCode"), else on the app's own property. */
    constructor(globalSettings: GlobalSettingsStore, app: AppConfig, logger: JGOLogger) : this(
        (globalSettings.globalStore.get("activePropertyCode") as? String)?.let(::PropertyCode) ?: app.property.code,
    ) {
        appProperty = app.property
    }

    val activeProperty: JGOProperty get() = getProperty(activePropertyCode)

    /** Whether the SDK shows that property now. */
    fun hasProperty(code: PropertyCode): Boolean = activePropertyCode == code

    /** The property of that code, which a navigation can switch to. */
    fun getProperty(code: PropertyCode): JGOProperty = appProperty?.takeIf { it.code == code } ?: JGOProperty(code)
}
