/*
 * Declares a serializable JGOBoxModel subtype carrying three optional BoxProperty fields, each
 * encoded by BoxPropertySerializer.
 */
package com.calreren.sdk.network.models

import kotlinx.serialization.Serializable
import v7.BoxProperty
import v7.BoxPropertySerializer

/**
 * Fields absent from the input decode as null through their defaults.
 */
@Serializable
class JGOPDFBoxModel(
    @Serializable(BoxPropertySerializer::class)
    val documentUri: BoxProperty? = null,
    @Serializable(BoxPropertySerializer::class)
    val orientation: BoxProperty? = null,
    @Serializable(BoxPropertySerializer::class)
    val continuous: BoxProperty? = null,
) : JGOBoxModel()
