/*
 * Computes the farthest-side radius for a radial gradient box, and also acts as a factory that
 * knows only the all-parameter type. Evaluation takes a center point and a list of edge points
 * from the box and the parser state. It then keeps the largest distance between them, as
 * NodeDistance measures it.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.box.params.AttributeType;
import com.calreren.sdk.box.params.BoxParamExpression;
import com.calreren.sdk.box.params.BoxParamExpressionFactory;
import com.calreren.sdk.box.params.FarthestSideParamType;
import com.calreren.sdk.box.params.AllParamType;
import com.calreren.sdk.box.params.NodeAttribute;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class RadialRadiusAttribute implements BoxParamExpression, BoxParamExpressionFactory {
    public static final RadialRadiusAttribute INSTANCE = new RadialRadiusAttribute();
    /**
     * A second, separate instance of the same class, which holds no state.
     */
    public static final RadialRadiusAttribute ALT_INSTANCE = new RadialRadiusAttribute();

    @Override
    public final AttributeType getType() { return FarthestSideParamType.INSTANCE; }

    @Override
    public final Object evaluate(ObservableNode node, NodeAttribute attr, ParserState parser) {
        JGOBox jgoBox = (JGOBox) node;
        Preconditions2.checkNotNullParam(jgoBox, "box");
        Preconditions2.checkNotNullParam(attr, "attr");
        NodeDistance nodeDistance = AttributeResolver.Companion;
        // The node must be a RadialGradientBox; a plain box fails this cast.
        RadialGradientBox radBox = (RadialGradientBox) jgoBox;

        nodeDistance.getClass();
        DpOffset point = NodeDistance.getPoint(radBox, parser);
        java.util.List<DpOffset> edges = RadialGradientBox.provideEdges(radBox, parser);

        // The radius is the largest distance from the center point to any of the box edges.
        Iterator iterator = edges.iterator();
        // With no edges there is no maximum, so evaluation throws NoSuchElementException.
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        } else {
            // The first edge seeds the maximum, so no sentinel value is needed. Distances of 3, 7
            // and 5 give 7.
            float maxDistance = NodeDistance.distance(point, (DpOffset)iterator.next());

            while(iterator.hasNext()) {
                DpOffset edge = (DpOffset) iterator.next();
                AttributeResolver.Companion.getClass();
                float distance = NodeDistance.distance(point, edge);
                maxDistance = Math.max(maxDistance, distance);
            }
            // Returned boxed as a Float.
            return maxDistance;
        }
    }

    @Override
    public final BoxParamExpression createExpression(JGOBox node, AttributeType paramType) {
        Preconditions2.checkNotNullParam(node, "node");
        // Every type other than AllParamType gets null.
        return Preconditions2.areEqual(paramType, AllParamType.INSTANCE) ? AllParamExpression.INSTANCE : null;
    }
}
