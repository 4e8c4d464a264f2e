/*
 * Holds five optional BoxProperty values in a serializable, open subclass of JGOBoxModel.
 */
package com.calreren.sdk.network.models

import kotlinx.serialization.Serializable
import v7.BoxProperty

/**
 * Every property defaults to null, so kotlinx.serialization treats all five as optional and leaves
 * any missing key null when decoding.
 */
@Serializable
open class JGOFormFieldBoxModel(
    @JvmField internal val formId: BoxProperty? = null,
    @JvmField internal val formFieldId: BoxProperty? = null,
    @JvmField internal val defaultValue: BoxProperty? = null,
    @JvmField internal val rollbackValue: BoxProperty? = null,
    @JvmField internal val enabled: BoxProperty? = null,
) : JGOBoxModel()
