// Stand-in for the Acuant adapter over the vendor's document and face capture SDK (an AAR): no
// capture screen is there, so each capture answers cancelled (null).
package com.calreren.sdk.integration.acuant

import com.calreren.sdk.ui.CaptureOptions
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlin.reflect.KProperty

/** A captured document's size. */
internal class AcuantCapture(val width: Int, val height: Int)

internal class AcuantAdapter {
    suspend fun captureDocument(options: CaptureOptions): AcuantCapture? = null

    suspend fun captureSelfie(options: CaptureOptions): String? = null
}

/** The adapter the extension awaits, ready at once. */
internal operator fun JGOAcuantExtension.Companion.getValue(thisRef: Any?, property: KProperty<*>): Deferred<AcuantAdapter> =
    CompletableDeferred(AcuantAdapter())
