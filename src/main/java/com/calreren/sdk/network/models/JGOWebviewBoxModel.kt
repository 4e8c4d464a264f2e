package com.calreren.sdk.network.models

import kotlinx.serialization.Serializable
import v7.BoxProperty

// The common box fields are declared and serialized by JGOBoxModel; only the web view's own fields live here.
@Serializable
class JGOWebviewBoxModel(
    val includeUrl: BoxProperty? = null,
    val requestMethod: BoxProperty? = null,
    val requestHeaders: BoxProperty? = null,
    val postData: BoxProperty? = null
) : JGOBoxModel()
