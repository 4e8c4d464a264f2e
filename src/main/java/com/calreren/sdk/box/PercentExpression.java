/*
 * Expression that yields a percentage of the box's own height attribute. Its attribute type is the
 * FloatParamType that holds the percentage.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.box.params.AttributeType;
import com.calreren.sdk.box.params.BoxParamExpression;
import com.calreren.sdk.box.params.FloatParamType;
import com.calreren.sdk.box.params.NodeAttribute;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;

public final class PercentExpression implements BoxParamExpression {
    public final FloatParamType percent;
    /**
     * Set to the same object as percent; getType returns it.
     */
    public final FloatParamType type;

    public PercentExpression(FloatParamType percent2) {
        this.percent = percent2;
        this.type = percent2;
    }

    @Override
    public final AttributeType getType() {
        return this.type;
    }

    @Override
    public final Object evaluate(ObservableNode node, NodeAttribute attr, ParserState context) {
        JGOBox box = (JGOBox) node;
        Preconditions2.checkNotNull(box, "box");
        Preconditions2.checkNotNull(attr, "attr");
        // Reads this box's height attribute, not a parent's. A percent of 25 with a height of 200
        // yields 50.
        float height = ((Number) box.spacing.height.evaluate(context)).floatValue();
        return this.percent.value / 100.0f * height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PercentExpression)) {
            return false;
        }
        PercentExpression percentExpression = (PercentExpression) obj;
        // Equality and hashing use percent only, since type is always the same object.
        return Preconditions2.areEqual(this.percent, percentExpression.percent);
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
