package com.calreren.sdk.network.models

import kotlinx.serialization.Serializable
import v7.ActionHandler
import v7.BoxProperty

// Box and form-field properties are declared and serialized by JGOFormFieldBoxModel.
@Serializable
public class JGOSubmitBoxModel(
    public val onError: ActionHandler? = null,
    public val onFailure: ActionHandler? = null,
    public val onSubmit: ActionHandler? = null,
    public val onSuccess: ActionHandler? = null,
    public val requirePIN: BoxProperty? = null,
    public val submitUrl: BoxProperty? = null,
    public val submitTimeout: BoxProperty? = null,
) : JGOFormFieldBoxModel()
