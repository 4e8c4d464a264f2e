/*
 * Supplier that returns the same BoxTypeSerializer object on every call, typed as the KSerializer
 * for JGOBoxType.
 */
package com.calreren.sdk.box.params

import kotlinx.serialization.KSerializer
import v7.BoxTypeSerializer

internal object BoxTypeSerializerSupplier : () -> KSerializer<JGOBoxType> {
    override fun invoke(): KSerializer<JGOBoxType> {
        return BoxTypeSerializer
    }
}
