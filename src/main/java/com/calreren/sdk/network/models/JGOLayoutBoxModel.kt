package com.calreren.sdk.network.models

import kotlinx.serialization.Serializable

// All serialized fields, children included, are declared by JGOBoxModel.
@Serializable
class JGOLayoutBoxModel : JGOBoxModel()
