package com.calreren.yoga.internal

import com.calreren.yoga.internal.enums.YGUnit

/** A style length: a value in a unit. */
data class YGValue(val value: Float, val unit: YGUnit) {
    /** Points as they are, a percent of [ownerSize]; NaN where it does not resolve (auto, unset, no owner size). */
    fun resolve(ownerSize: Float): Float = when (unit) {
        YGUnit.YGUnitPoint -> value
        YGUnit.YGUnitPercent -> value * ownerSize / 100f
        else -> Float.NaN
    }
}
