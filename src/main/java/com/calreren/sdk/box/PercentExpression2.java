/*
 * Scales the parent's measured width by a stored percent. Equality and hashing are based on that
 * percent alone.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.box.params.AttributeType;
import com.calreren.sdk.box.params.BoxParamExpression;
import com.calreren.sdk.box.params.FloatParamType;
import com.calreren.sdk.box.params.NodeAttribute;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;

/**
 * Evaluates to a percentage of the reference size, the width the parent gives the box (as the
 * other percent expressions measure it). Its type is the percent value itself.
 */
public final class PercentExpression2 implements BoxParamExpression {
    public final FloatParamType percent;
    /**
     * Holds the same object as percent and is what getType returns.
     */
    public final FloatParamType type;

    public PercentExpression2(FloatParamType percent) {
        this.percent = percent;
        this.type = percent;
    }

    @Override
    public AttributeType getType() {
        return this.type;
    }

    @Override
    public Object evaluate(ObservableNode box, NodeAttribute attr, ParserState context) {
        // A node that is not a JGOBox fails at this cast, before the null check.
        JGOBox jGOBox = (JGOBox) box;
        Preconditions2.checkNotNull(jGOBox, "box");
        Preconditions2.checkNotNull(attr, "attr");
        // Example: a parent measureWidth of 300 and a percent value of 25 give 300 * 0.25 = 75.0,
        // boxed as a Float.
        return Float.valueOf(jGOBox.parent.measureWidth(jGOBox, context) * (this.percent.value / 100.0f));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PercentExpression2)) {
            return false;
        }
        // Two instances are equal when their percents are equal, which matches hashCode, since it
        // uses only percent.
        return Preconditions2.areEqual(this.percent, ((PercentExpression2) other).percent);
    }

    @Override
    public int hashCode() {
        return this.percent.hashCode();
    }

    @Override
    public String toString() {
        return "PercentExpression(percent=" + this.percent + ")";
    }
}
