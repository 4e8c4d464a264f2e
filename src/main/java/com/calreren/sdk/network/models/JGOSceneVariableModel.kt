package com.calreren.sdk.network.models

import com.calreren.sdk.monitor.JGOVariableScope
import com.calreren.sdk.monitor.JGOVariableSource
import com.calreren.sdk.monitor.JGOVariableValueType
import com.calreren.sdk.monitor.VariableValueTypeSerializer
import kotlinx.serialization.Serializable
import v7.BoxProperty

/**
 * One variable that a scene declares (a value of JGOSceneModel.variables): where its value comes
 * from, its scope and type, how often it is requested again (seconds) and its default value.
 */
@Serializable
class JGOSceneVariableModel(
    @JvmField val source: JGOVariableSource = JGOVariableSource.NONE,
    @JvmField val scope: JGOVariableScope? = null,
    @JvmField @Serializable(with = VariableValueTypeSerializer::class) val valueType: JGOVariableValueType.Name? = null,
    @JvmField val refreshInterval: Long = 0,
    @JvmField val property: BoxProperty? = null,
)
