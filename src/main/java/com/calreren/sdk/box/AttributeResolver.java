/*
 * Maps a requested attribute type to the expression that computes it for a box. Four radial sizing
 * keyword types resolve to shared expression objects, and a float type becomes a percentage
 * expression bound to this resolver.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.box.params.AttributeType;
import com.calreren.sdk.box.params.BoxParamExpression;
import com.calreren.sdk.box.params.BoxParamExpressionFactory;
import com.calreren.sdk.box.params.ClosestCornerParamType;
import com.calreren.sdk.box.params.ClosestSideParamType;
import com.calreren.sdk.box.params.FarthestCornerParamType;
import com.calreren.sdk.box.params.FarthestSideParamType;
import com.calreren.sdk.box.params.FloatParamType;
import com.calreren.sdk.ui.Preconditions2;

public abstract class AttributeResolver implements BoxParamExpressionFactory {
    /**
     * Shared distance helper, which the radial radius expressions read.
     */
    public static final NodeDistance Companion = new NodeDistance();

    @Override
    public final BoxParamExpression createExpression(JGOBox node, AttributeType paramType) {
        Preconditions2.checkNotNullParam(node, "node");
        // The four keyword types are checked by equality first, and only then does any
        // FloatParamType get a fresh PercentAttribute. Any other type yields null, so callers must
        // handle a null expression.
        return Preconditions2.areEqual(paramType, FarthestCornerParamType.INSTANCE) ? RadialGradientRadius.FARTHEST_CORNER :
                Preconditions2.areEqual(paramType, ClosestCornerParamType.INSTANCE) ? BoxFactory.primary :
            Preconditions2.areEqual(paramType, FarthestSideParamType.INSTANCE) ? RadialRadiusAttribute.INSTANCE :
            Preconditions2.areEqual(paramType, ClosestSideParamType.INSTANCE) ? RadialRadiusResolver.CLOSEST_SIDE :
            paramType instanceof FloatParamType ? (BoxParamExpression)(new PercentAttribute(this, (FloatParamType)paramType)) :
            null;
    }
}
