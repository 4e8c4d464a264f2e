package com.calreren.sdk.persistent

import com.calreren.sdk.monitor.JGOVariableScope
import com.calreren.sdk.monitor.JGOVariableSource
import com.calreren.sdk.monitor.JGOVariableValueType
import com.calreren.sdk.monitor.VariableValueTypeSerializer
import kotlinx.serialization.Serializable

/**
 * What the variable store keeps of a persistent variable besides its value: enough to build the
 * variable again when the repository loads it from disk.
 */
@Serializable
data class JGOPersistedVariableSpec(
    @JvmField val name: String,
    @JvmField val source: JGOVariableSource,
    @JvmField @Serializable(with = VariableValueTypeSerializer::class) val typeName: JGOVariableValueType.Name?,
    @JvmField val scope: JGOVariableScope?,
)
