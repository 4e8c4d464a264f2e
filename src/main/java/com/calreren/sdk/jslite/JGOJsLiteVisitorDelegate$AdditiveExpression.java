package com.calreren.sdk.jslite;

/** The operator of an additive expression: `+` or `-`. */
public enum JGOJsLiteVisitorDelegate$AdditiveExpression {
    ADD,
    SUBTRACT
}
