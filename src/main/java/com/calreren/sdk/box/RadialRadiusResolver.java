/*
 * Resolves a closest-side radius for a radial gradient as the smallest distance from its start
 * point to the edge points that RadialGradientBox supplies. It also maps position types to
 * expressions for a node. As an attribute provider, each of its accessors returns one fixed
 * attribute of the object it is given. The class has no fields, so its instances differ only in
 * identity.
 */
package com.calreren.sdk.box;

import java.util.Iterator;
import java.util.NoSuchElementException;

import com.calreren.sdk.box.params.AttributeType;
import com.calreren.sdk.box.params.BoxParams;
import com.calreren.sdk.box.params.BoxParamExpression;
import com.calreren.sdk.box.params.BoxParamExpressionFactory;
import com.calreren.sdk.box.params.BottomParamType;
import com.calreren.sdk.box.params.ClosestSideParamType;
import com.calreren.sdk.box.params.FloatParamType;
import com.calreren.sdk.box.params.JGOExtraParams;
import com.calreren.sdk.box.params.MiddleParamType;
import com.calreren.sdk.box.params.NodeAttribute;
import com.calreren.sdk.box.params.TopParamType;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;

public final class RadialRadiusResolver implements BoxParamExpression, BoxParamExpressionFactory, AttributeProvider {
    /**
     * All three constants share this field-free class, so each returns the same type, values and
     * attributes; only reference comparison tells them apart.
     */
    public static final RadialRadiusResolver CLOSEST_SIDE = new RadialRadiusResolver();
    public static final RadialRadiusResolver FARTHEST_SIDE = new RadialRadiusResolver();
    public static final RadialRadiusResolver CENTER = new RadialRadiusResolver();

    @Override
    public final AttributeType getType() {
        // Every instance reports the closest-side type, whichever constant it is.
        return ClosestSideParamType.INSTANCE;
    }

    // Smallest distance from the gradient's start point to the box edges.
    @Override
    public final Object evaluate(ObservableNode observableNode, NodeAttribute nodeAttribute, ParserState parserState) {
        JGOBox jgoBox = (JGOBox) observableNode;
        Preconditions2.checkParameter(jgoBox, "box");
        Preconditions2.checkParameter(nodeAttribute, "attr");
        // The getClass call only loads and touches the companion; its result is discarded.
        AttributeResolver.Companion.getClass();
        // The box is cast to RadialGradientBox, so any other box type throws ClassCastException.
        RadialGradientBox radialGradientBox = (RadialGradientBox) jgoBox;
        // The start point and the edges are both evaluated against the same parser state, so they
        // stay consistent.
        DpOffset point = NodeDistance.getPoint(radialGradientBox, parserState);
        Iterator iterator = RadialGradientBox.provideEdges(radialGradientBox, parserState).iterator();
        // An empty edge list has no minimum, so this throws NoSuchElementException instead of
        // returning a default.
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        // Seeds the minimum with the first edge, then folds in the rest. For example, distances 4,
        // 2.5 and 7 yield 2.5.
        float min = NodeDistance.distance(point, (DpOffset) iterator.next());
        while (iterator.hasNext()) {
            DpOffset element = (DpOffset) iterator.next();
            AttributeResolver.Companion.getClass();
            // Math.min on floats yields NaN if either distance is NaN, so one NaN edge makes the
            // result NaN.
            min = Math.min(min, NodeDistance.distance(point, element));
        }
        return min;
    }

    @Override
    public final BoxParamExpression createExpression(JGOBox node, AttributeType type) {
        Preconditions2.checkParameter(node, "node");
        // Top maps to zero, middle to HalfSizeParam, bottom to NodeWidthParam, and any other
        // FloatParamType to a PercentExpression built from it. Every remaining type yields null.
        return Preconditions2.areEqual(type, TopParamType.INSTANCE) ? ZeroExpression.INSTANCE
                : Preconditions2.areEqual(type, MiddleParamType.INSTANCE) ? HalfSizeParam.INSTANCE
                : Preconditions2.areEqual(type, BottomParamType.INSTANCE) ? NodeWidthParam.instance
                : type instanceof FloatParamType ? new PercentExpression((FloatParamType) type) : null;
    }

    /**
     * Each accessor rejects a null receiver through checkParameter, then returns the matching
     * attribute field: the other axis's twin of the field BoxFactory's accessor in the same place
     * reads (ReplicatorBoxValueType reads the row span here, BoxFactory's column span otherwise).
     */
    @Override
    public NodeAttribute alignAttr(BoxParams frame) {
        Preconditions2.checkParameter(frame, "<this>");
        return frame.innerHeight;
    }

    @Override
    public NodeAttribute colorAttr(JGOExtraParams insets) {
        Preconditions2.checkParameter(insets, "<this>");
        return insets.left;
    }

    @Override
    public NodeAttribute dimensionAttr(ReplicatorBox replicatorBox) {
        Preconditions2.checkParameter(replicatorBox, "<this>");
        return replicatorBox.getRows();
    }

    @Override
    public NodeAttribute boolAttr(BoxParams frame) {
        Preconditions2.checkParameter(frame, "<this>");
        return frame.left;
    }

    @Override
    public NodeAttribute enumAttr(JGOExtraParams insets) {
        Preconditions2.checkParameter(insets, "<this>");
        return insets.right;
    }

    @Override
    public NodeAttribute floatAttr(BoxParams frame) {
        Preconditions2.checkParameter(frame, "<this>");
        return frame.extentX;
    }

    @Override
    public NodeAttribute paddingAttr(ReplicatorBox replicatorBox) {
        Preconditions2.checkParameter(replicatorBox, "<this>");
        return replicatorBox.justifyItems;
    }

    @Override
    public NodeAttribute transitionAttr(ReplicatorChildSpans scrollBox) {
        // Unlike the other accessors, this one has no checkParameter call, so a null argument
        // fails here with NullPointerException on the field read.
        return scrollBox.rowSpan;
    }

    @Override
    public NodeAttribute marginAttr(JGOExtraParams insets) {
        Preconditions2.checkParameter(insets, "<this>");
        return insets.top;
    }

    @Override
    public NodeAttribute gravityAttr(BoxParams frame) {
        Preconditions2.checkParameter(frame, "<this>");
        return frame.outerWidth;
    }

    @Override
    public NodeAttribute intAttr(BoxParams frame) {
        Preconditions2.checkParameter(frame, "<this>");
        return frame.intrinsicHeight;
    }

    @Override
    public NodeAttribute sizeAttr(ReplicatorBox replicatorBox) {
        Preconditions2.checkParameter(replicatorBox, "<this>");
        return replicatorBox.alignItems;
    }

    @Override
    public NodeAttribute stringAttr(JGOExtraParams insets) {
        Preconditions2.checkParameter(insets, "<this>");
        return insets.bottom;
    }

    @Override
    public NodeAttribute opacityAttr(BoxParams frame) {
        Preconditions2.checkParameter(frame, "<this>");
        return frame.intrinsicWidth;
    }
}
