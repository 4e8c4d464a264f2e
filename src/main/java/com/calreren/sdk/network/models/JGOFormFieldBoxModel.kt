package com.calreren.sdk.network.models

import kotlinx.serialization.Serializable
import v7.BoxProperty

/**
 * Every property defaults to null, so fields absent from the input still decode.
 */
@Serializable
open class JGOFormFieldBoxModel(
    internal val formId: BoxProperty? = null,
    internal val formFieldId: BoxProperty? = null,
    internal val defaultValue: BoxProperty? = null,
    internal val rollbackValue: BoxProperty? = null,
    internal val enabled: BoxProperty? = null,
) : JGOBoxModel()
