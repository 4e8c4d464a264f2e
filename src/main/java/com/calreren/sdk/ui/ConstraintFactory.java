/*
 * Turns a node attribute into a size constraint, either the default dimension or a fixed one
 * clamped at zero, chosen from the type of the attribute's evaluator.
 */
package com.calreren.sdk.ui;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.AttributeType;
import com.calreren.sdk.box.params.AutoParamType;
import com.calreren.sdk.box.params.BoxParamExpression;
import com.calreren.sdk.box.params.FloatParamType;
import com.calreren.sdk.box.params.NodeAttribute;

public final class ConstraintFactory {

    public static Dimension createSizeConstraint(NodeAttribute attr) {
        Preconditions2.checkNotNullParameter(attr, "attr");
        // evaluated only for its null checks
        ((JGOBox) attr.getNode()).params.scene.getContext().properties.getClass();
        BoxParamExpression evaluator = attr.getEvaluator();
        AttributeType evType = evaluator != null ? evaluator.getType() : null;
        Dimension sizeConstraint = DefaultDimension.INSTANCE;

        // A null evaluator or type falls to the last branch and gets a fixed size, and an auto
        // type keeps the default; for example a float type whose evaluated value is -5 yields
        // FixedDimension(0).
        if (evType instanceof FloatParamType) {
            // a value of exactly 100 keeps the default constraint
            if (((FloatParamType) evType).value != 100f) {
                sizeConstraint = new FixedDimension(Math.max(0f, ((Number) attr.evaluateIfNeeded()).floatValue()));
            }
        } else if (!(evType instanceof AutoParamType)) {
            sizeConstraint = new FixedDimension(Math.max(0f, ((Number) attr.evaluateIfNeeded()).floatValue()));
        }

        return sizeConstraint;
    }
}
