package com.calreren.sdk.box

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import v7.BoxProperty

/**
 * The saved state of a scene instance variable: its value and when it was last updated.
 */
@Serializable
@SerialName("variable")
data class JGOVariableState(
    @JvmField val value: BoxProperty,
    @JvmField val timestamp: Long,
) : BoxInstanceState()
