package com.calreren.sdk.box.params

object NodeAttributeValueType {
    /**
     * Negative ints become 0, e.g. -3 -> 0.
     */
    val uintType: TransformAttribute = JGOInt.transform { it.coerceAtLeast(0) }
    val doubleType: AttributeValueType = JGODouble.wrapValue(0.0).filter { it.isFinite() }
    val floatType: AttributeValueType = JGOFloat.wrapValue(0.0f).filter { it.isFinite() }
    /**
     * These casts require filter to return a TransformAttribute; otherwise a ClassCastException is
     * thrown when the object is first used.
     */
    val unsignedDoubleType: AttributeValueType = (doubleType as TransformAttribute).map { it.coerceAtLeast(0.0) }
    val unsignedFloatType: AttributeValueType = (floatType as TransformAttribute).map { it.coerceAtLeast(0f) }
    /**
     * Clamped to [0, 1], e.g. 1.5 -> 1 and -0.2 -> 0.
     */
    val unitIntervalFloatType: AttributeValueType = (floatType as TransformAttribute).map { it.coerceIn(0f, 1f) }
    val layoutDimensionType: AttributeValueType = (floatType as TransformAttribute).map { it.coerceAtLeast(0f) }

    /**
     * A null bound leaves that side open; with min 1 and max 5, 7 -> 5 and 0 -> 1.
     */
    fun doubleWithinRange(min: Double?, max: Double?, default: Double): AttributeValueType {
        return doubleType.wrapValue(default).map { value ->
            when {
                min != null && value < min -> min
                max != null && value > max -> max
                else -> value
            }
        }
    }

    fun floatWithinRange(minInclusive: Float?, maxExclusive: Float?): AttributeValueType {
        return floatType.wrapValue(
            value = 0f,
        ).map { value ->
            when {
                minInclusive != null && value < minInclusive -> minInclusive
                maxExclusive != null && value > maxExclusive -> maxExclusive
                else -> value
            }
        }
    }
}
