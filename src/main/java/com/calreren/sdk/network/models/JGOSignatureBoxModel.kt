/*
 * Serializable JGOBoxModel subtype adding optional line-width bounds, each encoded by
 * BoxPropertySerializer and defaulting to null when absent.
 */
package com.calreren.sdk.network.models

import kotlinx.serialization.Serializable
import v7.BoxProperty
import v7.BoxPropertySerializer

@Serializable
class JGOSignatureBoxModel(
    @Serializable(with = BoxPropertySerializer::class) val minLineWidth: BoxProperty? = null,
    @Serializable(with = BoxPropertySerializer::class) val maxLineWidth: BoxProperty? = null,
) : JGOBoxModel()
