/*
 * Serializable subtype of JGOBoxModel that adds no fields or behavior of its own.
 */
package com.calreren.sdk.network.models

import kotlinx.serialization.Serializable

@Serializable
internal class JGOLoadingBoxModel : JGOBoxModel() {
}
