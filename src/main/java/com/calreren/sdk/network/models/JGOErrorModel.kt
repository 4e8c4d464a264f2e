/*
 * Holds a kotlinx-serialized error response whose missing fields decode to false or null.
 */
package com.calreren.sdk.network.models

import kotlinx.serialization.Serializable

@Serializable
data class JGOErrorModel(val success: Boolean = false, val data: Data? = null) {

    /**
     * Nested payload that carries the error text and its own success flag.
     */
    @Serializable
    data class Data(val error: String? = null, val success: Boolean = false)
}
