// Stand-in for the Adobe analytics adapter over the vendor's SDK (analytics): it records nothing.
package com.calreren.sdk.integration.adobe

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlin.reflect.KProperty

internal class AdobeAnalyticsAdapter

/** The adapter the extension awaits, ready at once. */
internal operator fun JGOAdobeAnalyticsExtension.Companion.getValue(thisRef: Any?, property: KProperty<*>): Deferred<AdobeAnalyticsAdapter> =
    CompletableDeferred(AdobeAnalyticsAdapter())
