/*
 * Shared attribute value types built by wrapping, filtering and mapping base numeric types, plus
 * factories for single-or-collection values and clamped Double and Float values.
 */
package com.calreren.sdk.box.params

object NodeAttributeValueType {
    @JvmField val uintType: TransformAttribute = JGOInt.transform { it.coerceAtLeast(0) }
    /**
     * The predicate accepts only finite doubles, rejecting NaN and infinities.
     */
    @JvmField val doubleType: AttributeValueType = JGODouble.wrapValue(0.0).filter { (it as Double).isFinite() }
    @JvmField val floatType: AttributeValueType = JGOFloat.wrapValue(0.0f).filter { (it as Float).isFinite() }
    /**
     * Casting to TransformAttribute exposes map; negatives floor to zero, so -3.5 becomes 0.0.
     */
    @JvmField val unsignedDoubleType: AttributeValueType = (doubleType as TransformAttribute).map { (it as Double).coerceAtLeast(0.0) }
    @JvmField val unsignedFloatType: AttributeValueType = (floatType as TransformAttribute).map { (it as Float).coerceAtLeast(0f) }
    /**
     * Clamps into 0..1: 1.7 becomes 1.0 and -0.2 becomes 0.0.
     */
    @JvmField val unitIntervalFloatType: AttributeValueType = (floatType as TransformAttribute).map { (it as Float).coerceIn(0f, 1f) }
    @JvmField val layoutDimensionType: AttributeValueType = (floatType as TransformAttribute).map { (it as Float).coerceAtLeast(0f) }
    @JvmField val intType: AttributeValueType = JGOInt
    @JvmField val numberType: AttributeValueType = doubleType

    /** A collection as it is, any other value as a list of it (null as the default). */
    @JvmStatic
    fun valueOrCollection(default: Collection<*>): AttributeValueType =
        CoercedValueType(default) { it as? Collection<*> ?: it?.let { value -> listOf(value) } ?: default }

    @JvmStatic
    fun doubleWithinRange(min: Double?, max: Double?, default: Double): AttributeValueType {
        // Each bound is checked only when non-null; with min 1.0 and max 5.0, 7.2 becomes 5.0 and
        // 0.3 becomes 1.0.
        return doubleType.wrapValue(default).map { value ->
            when {
                min != null && (value as Double) < min -> min
                max != null && (value as Double) > max -> max
                else -> value
            }
        }
    }

    @JvmStatic
    fun floatWithinRange(minInclusive: Float?, maxExclusive: Float?): AttributeValueType {
        return floatType.wrapValue(
            0f,
        ).map { value ->
            when {
                minInclusive != null && (value as Float) < minInclusive -> minInclusive
                // Both limits are applied inclusively: a value equal to maxExclusive is kept, and
                // one above it becomes maxExclusive.
                maxExclusive != null && (value as Float) > maxExclusive -> maxExclusive
                else -> value
            }
        }
    }
}
