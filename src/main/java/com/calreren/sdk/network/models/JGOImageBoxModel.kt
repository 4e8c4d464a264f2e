/*
 * Holds an image box's settings for kotlinx serialization as a subclass of JGOBoxModel: five
 * BoxProperty fields plus two optional Int fields, naturalWidth and naturalHeight.
 */
package com.calreren.sdk.network.models

import kotlinx.serialization.Serializable
import v7.BoxProperty
import v7.BoxPropertySerializer

/**
 * Every parameter defaults to null, so input without a field still decodes, leaving that field
 * null; the BoxProperty fields are read and written through BoxPropertySerializer.
 */
@Serializable
class JGOImageBoxModel(
    @Serializable(with = BoxPropertySerializer::class) val zoomable: BoxProperty? = null,
    @Serializable(with = BoxPropertySerializer::class) val imgSrc: BoxProperty? = null,
    @Serializable(with = BoxPropertySerializer::class) val imgPosition: BoxProperty? = null,
    @Serializable(with = BoxPropertySerializer::class) val imgSize: BoxProperty? = null,
    @Serializable(with = BoxPropertySerializer::class) val imgRepeat: BoxProperty? = null,
    val naturalWidth: Int? = null,
    val naturalHeight: Int? = null,
) : JGOBoxModel()
