package com.calreren.sdk.network.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/** The server variables' current values, by name. */
@Serializable
class JGOVariablesModel(val success: Boolean = false, val data: Map<String, JsonElement>? = null)
