/*
 * Static helpers that measure horizontal space for boxes by walking up the parent chain.
 * measureWidth and measureAvailableWidth first use a width cached in the ParserState for the box,
 * less its left and right padding. Otherwise they resolve a fill or percent width by recursing
 * into the parent, passing the current box as requester. The recursion stops at a parent that is
 * not a JGOBox, which answers through its own measureWidth. isTopLevel walks the same parent chain
 * to check that each box is enabled and is its pager's current page.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.box.params.AttributeType;
import com.calreren.sdk.box.params.BoxParamExpression;
import com.calreren.sdk.box.params.FillParamType;
import com.calreren.sdk.box.params.FloatParamType;
import com.calreren.sdk.box.params.JGOExtraParams;
import com.calreren.sdk.box.params.PaddingAttributes;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;

public final class BoxMeasure {

    // True when the node and all its ancestors are enabled and, inside a pager, on the current page.
    public static boolean isTopLevel(JGOBox node) {
        // Starts true, so a null node ends the walk with true. A null node is what the recursion
        // receives once a parent is not a JGOBox.
        boolean z = true;
        if (node != null) {
            // A disabled node fails at once, and so does every descendant whose recursion reaches
            // it.
            if (node.isEnabledFor(ParserState.EMPTY)) {
                PagerBox parentPage = node.parentRoot;
                // Outside a pager this check passes. Inside one, the node must be the very object
                // that the pager's current page holds, compared by reference.
                if (parentPage == null || (JGOBox) parentPage.currentPage.getValue() == node) {
                    BoxParent parent = node.parent;
                    // Recurses only when the parent is a JGOBox; any other parent becomes null and
                    // so yields true.
                    if (isTopLevel(parent instanceof JGOBox ? (JGOBox) parent : null)) {
                        return z;
                    }
                }
            }
            // Reached when any of the three checks fails.
            z = false;
        }
        return z;
    }

    // Content width of the box, resolving fill and percent widths against the parent.
    public static float measureWidth(BoxParent box, ParserState context, JGOBox requester) {
        Preconditions2.checkNotNull(box, "box");
        Preconditions2.checkNotNull(context, "context");
        if (box instanceof JGOBox) {
            ObservableNode observableNode = (ObservableNode) box;
            // A width cached in the context for this node wins over any computation. Only padding
            // is taken off it: margins are not subtracted and adjustContentWidth is not called on
            // this path.
            Number cachedWidth = (Float) context.widths.get(observableNode);
            if (cachedWidth != null) {
                float width = cachedWidth.floatValue();
                PaddingAttributes padding = ((JGOBox) box).margins;
                return width - ((Number) padding.paddingLeft.evaluate(context)).floatValue() - ((Number) padding.paddingRight.evaluate(context)).floatValue();
            }
            JGOBox it = (JGOBox) box;
            // The intrinsic width's evaluator type picks the case. With no evaluator the type is
            // null, and the box measures itself below.
            BoxParamExpression boxParamExpression = it.spacing.intrinsicWidth.getEvaluator();
            AttributeType type;
            if (boxParamExpression != null) {
                type = boxParamExpression.getType();
            } else {
                type = null;
            }
            BoxParent parent = it.parent;
            float parentWidth;
            // Fill takes the parent's full content width, with this box as the requester.
            if (type instanceof FillParamType) {
                parentWidth = measureWidth(parent, context, it);
            } else {
                if (!(type instanceof FloatParamType)) {
                    // Any type other than fill or percent lets the box measure itself for the
                    // requester.
                    return box.measureWidth(requester, context);
                }
                // Percent scales the parent's content width: 50 against a parent of 400 gives 200.
                parentWidth = measureWidth(parent, context, it) * (((FloatParamType) type).value / 100.0f);
            }
            JGOExtraParams margin = it.extraParams;
            // Margins come off next: with 10 on each side, 200 becomes 180.
            float boxWidth = parentWidth - ((Number) margin.left.evaluate(context)).floatValue() - ((Number) margin.right.evaluate(context)).floatValue();
            PaddingAttributes padding = it.margins;
            // Padding comes off last: 8 on each side leaves 164, which adjustContentWidth may
            // still change for the requester.
            return it.adjustContentWidth(context, boxWidth - ((Number) padding.paddingLeft.evaluate(context)).floatValue() - ((Number) padding.paddingRight.evaluate(context)).floatValue(), requester);
        }
        // A parent that is not a box, such as ScreenMetrics, ends the recursion with its own
        // width.
        return box.measureWidth(requester, context);
    }

    // Width available to the box, resolving only percent widths against the parent.
    public static float measureAvailableWidth(BoxParent box, ParserState context, JGOBox requester) {
        Preconditions2.checkNotNull(box, "box");
        if (box instanceof JGOBox) {
            ObservableNode observableNode = (ObservableNode) box;
            // The cached path works as in measureWidth: the cached width less left and right
            // padding.
            Number cachedWidth = (Float) context.widths.get(observableNode);
            if (cachedWidth != null) {
                float width = cachedWidth.floatValue();
                PaddingAttributes padding = ((JGOBox) box).margins;
                float paddingLeft = ((Number) padding.paddingLeft.evaluate(context)).floatValue();
                float paddingRight = ((Number) padding.paddingRight.evaluate(context)).floatValue();
                return width - paddingLeft - paddingRight;
            }
            JGOBox it = (JGOBox) box;
            BoxParamExpression boxParamExpression = it.spacing.intrinsicWidth.getEvaluator();
            AttributeType type;
            if (boxParamExpression != null) {
                type = boxParamExpression.getType();
            } else {
                type = null;
            }
            // Only percent widths resolve against the parent. Fill widths and a missing evaluator
            // fall through to the box's own measureWidth.
            if (type instanceof FloatParamType) {
                float parentWidth = measureAvailableWidth(it.parent, context, it);
                // Example: 50 percent of an available 300 gives 150, and margins of 5 per side
                // leave 140. Unlike measureWidth, padding is not subtracted and adjustContentWidth
                // is not applied.
                float width = ((FloatParamType) type).value / 100.0f * parentWidth;
                JGOExtraParams margin = it.extraParams;
                float marginLeft = ((Number) margin.left.evaluate(context)).floatValue();
                float marginRight = ((Number) margin.right.evaluate(context)).floatValue();
                return width - marginLeft - marginRight;
            }
        }
        // Also the result for any box that is not a JGOBox.
        return box.measureWidth(requester, context);
    }
}
