/*
 * Serializable open box model that adds optional gradient start and end color and opacity
 * properties to JGOBoxModel.
 */
package com.calreren.sdk.network.models

import kotlinx.serialization.Serializable
import v7.BoxProperty

/**
 * Every property defaults to null, so kotlinx.serialization decodes input that omits any of them.
 */
@Serializable
public open class JGOBaseGradientBoxModel(
    public val gradientStartColor: BoxProperty? = null,
    public val gradientStartOpacity: BoxProperty? = null,
    public val gradientEndColor: BoxProperty? = null,
    public val gradientEndOpacity: BoxProperty? = null,
) : JGOBoxModel()
