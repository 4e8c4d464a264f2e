/*
 * Holds slider settings such as thumb, track, colors, value range, orientation and steps, each as
 * an optional BoxProperty read and written through BoxPropertySerializer, and inherits the
 * form-field base model.
 */
package com.calreren.sdk.network.models

import kotlinx.serialization.Serializable
import v7.BoxProperty
import v7.BoxPropertySerializer

/**
 * Each of the nine constructor parameters defaults to null, so kotlinx.serialization treats them
 * as optional, and input that omits any key still decodes with that field left null.
 */
@Suppress("LongParameterList")
@Serializable
class JGOSliderBoxModel(
    @Serializable(with = BoxPropertySerializer::class)
    val thumbRadius: BoxProperty? = null,

    @Serializable(with = BoxPropertySerializer::class)
    val trackHeight: BoxProperty? = null,

    @Serializable(with = BoxPropertySerializer::class)
    val thumbColor: BoxProperty? = null,

    @Serializable(with = BoxPropertySerializer::class)
    val minimumTrackColor: BoxProperty? = null,

    @Serializable(with = BoxPropertySerializer::class)
    val maximumTrackColor: BoxProperty? = null,

    @Serializable(with = BoxPropertySerializer::class)
    val minimumValue: BoxProperty? = null,

    @Serializable(with = BoxPropertySerializer::class)
    val maximumValue: BoxProperty? = null,

    @Serializable(with = BoxPropertySerializer::class)
    val orientation: BoxProperty? = null,

    @Serializable(with = BoxPropertySerializer::class)
    val steps: BoxProperty? = null,
) : JGOFormFieldBoxModel()
