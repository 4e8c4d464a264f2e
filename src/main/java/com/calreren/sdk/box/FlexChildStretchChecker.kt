package com.calreren.sdk.box

import com.calreren.sdk.box.params.AutoParamType
import com.calreren.sdk.box.params.AttributeTypes
import com.calreren.sdk.parsers.ParserState

/**
 * Decides whether a child of a [JGOFlexBox] is stretched along the cross axis of its parent.
 */
object FlexChildStretchChecker {
    /**
     * Returns false when the parent is not a JGOFlexBox. Otherwise the box's overlay must be
     * FlexChildLayout, or the cast throws.
     */
    fun needsStretch(
        box: JGOBox,
        context: ParserState
    ): Boolean {
        var stretch = false
        val parent = box.parent
        if (parent is JGOFlexBox) {
            val direction = parent.direction.evaluate(context) as JGOFlexBox.Direction
            val childLayout = box.overlay as FlexChildLayout
            val childStretches = if (!direction.isVertical) {
                val isScrollContainer =
                    (direction.isVertical && parent.scrollDirection.includesVertical) ||
                        (!direction.isVertical && parent.scrollDirection.includesHorizontal)
                // A scroll container gives no cross-axis weight, so only a nonzero grow value can
                // stretch the child.
                val crossAxisWeight = if (isScrollContainer) 0f else 1f
                val growWeight =
                    (childLayout.growAttr.evaluate(context) as Number).toFloat()

                if (crossAxisWeight == 0f && growWeight == 0f) {
                    false
                } else if (parent.spacing.width.evaluator?.type == AutoParamType) {
                    // Depends on whether the parent is stretched itself
                    needsStretch(parent, context)
                } else {
                    true
                }
            } else {
                val width = box.spacing.width
                // STRETCH on either the child's alignSelf or the parent's alignItems is enough. A
                // fixed width (a plain number, of kind AttributeTypes.DEFAULT) still opts out, and a
                // missing width expression counts as stretchable.
                if (childLayout.alignSelfAttr.evaluate(context) != FlexChildLayout.AlignSelf.STRETCH &&
                    parent.alignItems.evaluate(context) != JGOFlexBox.AlignItems.STRETCH
                ) {
                    false
                } else {
                    width.evaluator?.type != AttributeTypes.DEFAULT
                }
            }
            if (childStretches) {
                stretch = true
            }
        }
        return stretch
    }
}
