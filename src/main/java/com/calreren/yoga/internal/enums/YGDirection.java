package com.calreren.yoga.internal.enums;

/**
 * A node's resolved layout direction; Inherit takes the owner's.
 */
public enum YGDirection {
    YGDirectionInherit,
    YGDirectionLTR,
    YGDirectionRTL
}
