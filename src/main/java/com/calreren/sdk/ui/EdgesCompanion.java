/*
 * Static helpers that turn box attributes into numbers. fromBox evaluates a box's four margin
 * attributes into an Edges value. getAlpha returns zero for attributes whose evaluator is one of
 * six positional expression types, and otherwise evaluates the attribute to a float.
 */
package com.calreren.sdk.ui;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.AttributeType;
import com.calreren.sdk.box.params.BottomParamType;
import com.calreren.sdk.box.params.BoxParamExpression;
import com.calreren.sdk.box.params.CenterParamType;
import com.calreren.sdk.box.params.EndParamType;
import com.calreren.sdk.box.params.MiddleParamType;
import com.calreren.sdk.box.params.NodeAttribute;
import com.calreren.sdk.box.params.PaddingAttributes;
import com.calreren.sdk.box.params.StartParamType;
import com.calreren.sdk.box.params.TopParamType;

public final class EdgesCompanion {
    public static Edges fromBox(JGOBox box) {
        Preconditions2.checkNotNull(box, "box");
        // Each margin attribute is evaluated only if needed and must produce a Number. A null or
        // non-numeric result throws before any Edges is built. Arguments are passed in Edges
        // order: left, top, right, bottom.
        PaddingAttributes m = box.margins;
        return new Edges(
                ((Number) m.paddingLeft.evaluateIfNeeded()).floatValue(),
                ((Number) m.paddingTop.evaluateIfNeeded()).floatValue(),
                ((Number) m.paddingRight.evaluateIfNeeded()).floatValue(),
                ((Number) m.paddingBottom.evaluateIfNeeded()).floatValue()
        );
    }

    /**
     * Zero for top, start, center, middle, end and bottom expression types only. With no
     * evaluator, attr is null, matches none, and the value must evaluate to a Number.
     */
    public static float getAlpha(NodeAttribute attribute) {
        BoxParamExpression evaluator = attribute.getEvaluator();
        AttributeType attr;
        if (evaluator != null) {
            attr = evaluator.getType();
        } else {
            attr = null;
        }

        // Attributes driven by these expression types count as zero
        if (
                (((Preconditions2.areEqual(attr, TopParamType.INSTANCE) ? true : Preconditions2.areEqual(attr, StartParamType.INSTANCE)) ? true : Preconditions2.areEqual(attr, CenterParamType.INSTANCE)) ? true : Preconditions2.areEqual(attr, MiddleParamType.INSTANCE)) ?
                        true :
                        (Preconditions2.areEqual(attr, EndParamType.INSTANCE)) ? true : Preconditions2.areEqual(attr, BottomParamType.INSTANCE)
        ) {
            return 0f;
        }

        // Every other attribute, including one with a different evaluator type, is evaluated, and
        // its Number is narrowed to float.
        return ((Number) attribute.evaluateIfNeeded()).floatValue();
    }
}
