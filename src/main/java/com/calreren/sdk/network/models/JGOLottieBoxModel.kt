/*
 * Holds the optional settings of an animation box, a serializable JGOBoxModel subtype whose
 * BoxProperty fields decode through BoxPropertySerializer.
 */
package com.calreren.sdk.network.models

import kotlinx.serialization.Serializable
import v7.BoxProperty
import v7.BoxPropertySerializer

/**
 * Each field defaults to null, so input that omits any key still decodes; naturalWidth and
 * naturalHeight are plain floats.
 */
@Serializable
public class JGOLottieBoxModel(
    @Serializable(BoxPropertySerializer::class)
    val animationSrc: BoxProperty? = null,
    @Serializable(BoxPropertySerializer::class)
    val animationProperties: BoxProperty? = null,
    @Serializable(BoxPropertySerializer::class)
    val autoplay: BoxProperty? = null,
    @Serializable(BoxPropertySerializer::class)
    val playCount: BoxProperty? = null,
    @Serializable(BoxPropertySerializer::class)
    val animationProgress: BoxProperty? = null,

    val naturalWidth: Float? = null,
    val naturalHeight: Float? = null,

) : JGOBoxModel()
