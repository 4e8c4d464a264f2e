package com.calreren.sdk.network.models

import box.ActionHandler
import box.ActionHandlerSerializer
import kotlinx.serialization.Serializable

// The shared box properties, including children, are declared and serialized by JGOBoxModel.
@Serializable
public class JGOActionBoxModel(
    @Serializable(with = ActionHandlerSerializer::class)
    public val actionHandler: ActionHandler? = null
) : JGOBoxModel()
