/*
 * Supplies gradient radius values. evaluate measures from the gradient's center to each of its
 * corners and returns the largest distance, and createExpression acts as a factory that gives
 * ReplicatorAttrExpression for AllParamType. getType reports FarthestCornerParamType.
 */
package com.calreren.sdk.box;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class RadialGradientRadius implements com.calreren.sdk.box.params.BoxParamExpression, com.calreren.sdk.box.params.BoxParamExpressionFactory{

    public static final RadialGradientRadius FARTHEST_CORNER = new RadialGradientRadius();

    public static final RadialGradientRadius CLOSEST_CORNER = new RadialGradientRadius();

    @Override
    public com.calreren.sdk.box.params.AttributeType getType() {
        return com.calreren.sdk.box.params.FarthestCornerParamType.INSTANCE;
    }

    /**
     * node must be a RadialGradientBox, since it is cast to one. The center comes from
     * NodeDistance.getPoint and the corners from RadialGradientBox.provideCorners, both evaluated
     * with state, and an empty corner list throws NoSuchElementException.
     */
    @Override
    public Object evaluate(ObservableNode node, com.calreren.sdk.box.params.NodeAttribute attr, com.calreren.sdk.parsers.ParserState state) {
        JGOBox box = (JGOBox) node;
        com.calreren.sdk.ui.Preconditions2.checkNotNullParameter(box, "box");
        com.calreren.sdk.ui.Preconditions2.checkNotNullParameter(attr, "attr");
        NodeDistance nodeDistance = AttributeResolver.Companion;
        RadialGradientBox radialBox = (RadialGradientBox)box;
        nodeDistance.getClass();
        DpOffset center = NodeDistance.getPoint(radialBox, state);
        Iterator iterator = RadialGradientBox.provideCorners(radialBox, state).iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        } else {
            // Largest distance from the center to any of the corners
            float farthest = NodeDistance.distance(center,
                                                   (DpOffset) iterator.next()
            );
            while (iterator.hasNext()) {
                DpOffset corner = (DpOffset) iterator.next();
                AttributeResolver.Companion.getClass();
                farthest = Math.max(farthest, NodeDistance.distance(center,
                                                                    corner
                ));
            }
            return farthest;
        }
    }

    /**
     * Returns ReplicatorAttrExpression.INSTANCE only when type equals AllParamType.INSTANCE, and
     * null for any other type; node is only null-checked.
     */
    @Override
    public com.calreren.sdk.box.params.BoxParamExpression createExpression(JGOBox node, com.calreren.sdk.box.params.AttributeType type) {
        com.calreren.sdk.ui.Preconditions2.checkNotNullParameter(node, "node");
        com.calreren.sdk.box.params.BoxParamExpression toReturn = null;
        if (com.calreren.sdk.ui.Preconditions2.areEqual(
                type, com.calreren.sdk.box.params.AllParamType.INSTANCE
                                               )) {
            ReplicatorAttrExpression expression =
                    ReplicatorAttrExpression.INSTANCE;
            toReturn = expression;
        }
        return toReturn;
    }

}
