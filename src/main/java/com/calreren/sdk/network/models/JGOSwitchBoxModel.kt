package com.calreren.sdk.network.models

import kotlinx.serialization.Serializable
import v7.BoxProperty

// Switch form field; the shared box and form properties live in JGOFormFieldBoxModel.
@Serializable
class JGOSwitchBoxModel(
    val onThumbColor: BoxProperty? = null,
    val offThumbColor: BoxProperty? = null,
    val onTrackColor: BoxProperty? = null,
    val offTrackColor: BoxProperty? = null
) : JGOFormFieldBoxModel()
