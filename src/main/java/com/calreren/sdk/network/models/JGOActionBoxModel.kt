package com.calreren.sdk.network.models

import v7.ActionHandler
import v7.ActionHandlerSerializer
import kotlinx.serialization.Serializable

// The shared box properties, including children, are declared and serialized by JGOBoxModel.
@Serializable
public class JGOActionBoxModel(
    @Serializable(with = ActionHandlerSerializer::class)
    public val actionHandler: ActionHandler? = null
) : JGOBoxModel()
