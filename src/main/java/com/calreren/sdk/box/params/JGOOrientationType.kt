/*
 * Orientation choices PORTRAIT, LANDSCAPE and ANY, read and written by OrientationTypeSerializer
 * rather than the default enum serializer.
 */
package com.calreren.sdk.box.params

import kotlinx.serialization.Serializable
import v7.OrientationTypeSerializer

@Serializable(with = OrientationTypeSerializer::class)
public enum class JGOOrientationType {
    PORTRAIT,
    LANDSCAPE,
    ANY,
}
