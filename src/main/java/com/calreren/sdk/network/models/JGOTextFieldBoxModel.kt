/*
 * Holds the settings of a text-field box for kotlinx.serialization, each an optional BoxProperty,
 * on top of JGOFormFieldBoxModel.
 */
package com.calreren.sdk.network.models

import v7.BoxProperty
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so encoded input may leave out any key.
 */
@Serializable
class JGOTextFieldBoxModel(
    val placeholder: BoxProperty? = null,
    val placeholderColor: BoxProperty? = null,
    val keyboard: BoxProperty? = null,
    val password: BoxProperty? = null,
    val capitalization: BoxProperty? = null,
    val contentType: BoxProperty? = null,
    val maxLength: BoxProperty? = null,
    val allowedChars: BoxProperty? = null,
    val validators: BoxProperty? = null,
    val enterKeyHint: BoxProperty? = null,
) : JGOFormFieldBoxModel()
