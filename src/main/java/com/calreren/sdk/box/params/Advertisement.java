/*
 * Computes a box parameter as a percentage of the height the parent measures for the box, then
 * subtracts the box's top and bottom extra insets. The same FloatParamType object serves as both
 * the percentage and the expression's attribute type. Equality and hashing depend only on that
 * percentage.
 */
package com.calreren.sdk.box.params;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.ObservableNode;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;

public final class Advertisement implements BoxParamExpression {
    public final FloatParamType percent;
    public final FloatParamType type;

    public Advertisement(FloatParamType percent) {
        this.percent = percent;
        // The type is the same instance as the percent, so getType reports the percentage itself.
        this.type = percent;
    }

    @Override
    public final AttributeType getType() {
        return this.type;
    }

    @Override
    public final Object evaluate(ObservableNode observableNode, NodeAttribute nodeAttribute, ParserState context) {
        JGOBox box = (JGOBox) observableNode;
        Preconditions2.requireNotNull(box, "box");
        Preconditions2.requireNotNull(nodeAttribute, "attr");
        // The box must have a parent, because the parent supplies the reference height for this
        // child in the current parser state.
        float defaultHeight = box.parent.measureHeight(box, context);
        // For example, 50 percent of a parent height of 200 gives 100. With a top inset of 10 and
        // a bottom of 5, the result below is 85, and insets larger than the height clamp it to 0.
        float height = this.percent.value / 100.0f * defaultHeight;
        JGOExtraParams extraParams = box.extraParams;
        // Percentage of the parent height minus the top and bottom insets, never negative.
        return Math.max(0.0f, height - ((Number) extraParams.top.evaluate(context)).floatValue()
                - ((Number) extraParams.bottom.evaluate(context)).floatValue());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Advertisement)) {
            return false;
        }
        // Only the percent decides equality, which keeps this consistent with hashCode below.
        if (!Preconditions2.areEqual(this.percent, ((Advertisement) other).percent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.percent.hashCode();
    }

    @Override
    public final String toString() {
        return "PercentExpression(percent=" + this.percent + ')';
    }
}
