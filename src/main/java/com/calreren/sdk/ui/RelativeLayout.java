/*
 * Derives a box's size, alignment, margin and padding from its JGOBox parameters once, in the
 * constructor. Size comes from the spacing width and height through ConstraintFactory. Alignment
 * comes from the expression types on the spacing left and top attributes through
 * LayoutGravityMapper. Margin comes from the extra parameters, and padding from
 * EdgesCompanion.fromBox. The result is an immutable value that is compared and hashed over all
 * six fields.
 */
package com.calreren.sdk.ui;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.AttributeType;
import com.calreren.sdk.box.params.BoxParamExpression;
import com.calreren.sdk.box.params.BoxParams;
import com.calreren.sdk.box.params.JGOExtraParams;
import com.calreren.sdk.box.params.NodeAttribute;

public final class RelativeLayout extends LayoutBase {
    public final Edges padding;
    public final JGOLayoutGravity vertical;
    public final Dimension width;
    public final JGOLayoutGravity horizontal;
    public final Edges margin;
    public final Dimension height;

    public RelativeLayout(JGOBox jGOBox) {
        super();
        AttributeType attributeType;
        AttributeType attributeType2;
        Preconditions2.checkNotNullParameter(jGOBox, "box");
        BoxParams boxParams = jGOBox.spacing;
        NodeAttribute nodeAttribute = boxParams.width;
        Dimension createSizeConstraint = ConstraintFactory.createSizeConstraint(nodeAttribute);
        NodeAttribute nodeAttribute2 = boxParams.height;
        Dimension createSizeConstraint2 = ConstraintFactory.createSizeConstraint(nodeAttribute2);
        NodeAttribute nodeAttribute3 = boxParams.left;
        // Only the evaluator's type matters here, not its value. With no evaluator the type is
        // null, and the gravity falls back to START.
        BoxParamExpression boxParamExpression2 = nodeAttribute3.getEvaluator();
        if (boxParamExpression2 != null) {
            attributeType = boxParamExpression2.getType();
        } else {
            attributeType = null;
        }
        // The left attribute drives horizontal gravity: a Center or Middle type gives MIDDLE, and
        // an End or Bottom type gives END.
        JGOLayoutGravity layoutGravity = LayoutGravityMapper.toLayoutGravity(attributeType);
        NodeAttribute nodeAttribute4 = boxParams.top;
        BoxParamExpression boxParamExpression3 = nodeAttribute4.getEvaluator();
        if (boxParamExpression3 != null) {
            attributeType2 = boxParamExpression3.getType();
        } else {
            attributeType2 = null;
        }
        // In the same way, the top attribute drives vertical gravity.
        JGOLayoutGravity layoutGravity2 = LayoutGravityMapper.toLayoutGravity(attributeType2);
        JGOExtraParams jGOExtraParams = jGOBox.extraParams;
        // The left and top margins add EdgesCompanion.getAlpha of the spacing attribute to the
        // extra offset, so an extra left of 8 with getAlpha returning 4 gives a margin left of 12.
        // The right and bottom margins take the extra values unchanged. Each extra value must
        // evaluate to a Number, or the cast throws.
        float floatValue = ((Number) jGOExtraParams.left.evaluateIfNeeded()).floatValue() + EdgesCompanion.getAlpha(nodeAttribute3);
        float floatValue2 = ((Number) jGOExtraParams.top.evaluateIfNeeded()).floatValue() + EdgesCompanion.getAlpha(nodeAttribute4);
        Edges edges = new Edges(floatValue, floatValue2, ((Number) jGOExtraParams.right.evaluateIfNeeded()).floatValue(), ((Number) jGOExtraParams.bottom.evaluateIfNeeded()).floatValue());
        // Padding is computed from the whole box, separately from the margin.
        Edges fromBox = EdgesCompanion.fromBox(jGOBox);
        // These checks run after the mapper, and the mapper returns a constant in every branch, so
        // they always pass.
        Preconditions2.checkNotNullParameter(layoutGravity, "horizontal");
        Preconditions2.checkNotNullParameter(layoutGravity2, "vertical");
        this.width = createSizeConstraint;
        this.height = createSizeConstraint2;
        this.horizontal = layoutGravity;
        this.vertical = layoutGravity2;
        this.margin = edges;
        this.padding = fromBox;
    }

    @Override
    public final Edges getPadding() {
        return this.padding;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeLayout)) {
            return false;
        }
        RelativeLayout relativeLayout = (RelativeLayout) obj;
        return Preconditions2.areEqual(this.width, relativeLayout.width) && Preconditions2.areEqual(this.height, relativeLayout.height) && this.horizontal == relativeLayout.horizontal && this.vertical == relativeLayout.vertical && Preconditions2.areEqual(this.margin, relativeLayout.margin) && Preconditions2.areEqual(this.padding, relativeLayout.padding);
    }

    public final int hashCode() {
        return this.padding.hashCode() + ((this.margin.hashCode() + ((this.vertical.hashCode() + ((this.horizontal.hashCode() + ((this.height.hashCode() + (this.width.hashCode() * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "RelativeLayout(width=" + this.width + ", height=" + this.height + ", horizontal=" + this.horizontal + ", vertical=" + this.vertical + ", margin=" + this.margin + ", padding=" + this.padding + ")";
    }
}
