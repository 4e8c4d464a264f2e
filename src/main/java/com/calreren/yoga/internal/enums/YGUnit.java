package com.calreren.yoga.internal.enums;

/**
 * The unit of a style length: unset, points, a percent of the owner's size, or auto.
 */
public enum YGUnit {
    YGUnitUndefined,
    YGUnitPoint,
    YGUnitPercent,
    YGUnitAuto
}
