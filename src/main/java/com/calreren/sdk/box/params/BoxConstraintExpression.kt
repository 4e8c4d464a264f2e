package com.calreren.sdk.box.params

import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.parsers.ParserState

/**
 * A box's constraint sizes, derived from its bounds, paddings and margins: the inner width and
 * height (bounds less paddings, at least 0), the outer width and height (bounds plus margins), the
 * extents (right and bottom edges) and, for a box right under the screen, its bounds from the
 * screen (full width and height, left and top 0).
 */
class BoxConstraintExpression(private val kind: Kind) : BoxParamExpression<JGOBox> {
    enum class Kind { INNER_WIDTH, INNER_HEIGHT, OUTER_WIDTH, OUTER_HEIGHT, EXTENT_X, EXTENT_Y, ROOT_BOUNDS }

    override fun getType(): AttributeType = AttributeTypes

    override fun evaluate(box: JGOBox, attr: NodeAttribute, context: ParserState): Any? {
        fun value(attribute: NodeAttribute) = (attribute.evaluate(context) as Number).toFloat()
        val bounds = box.spacing
        return when (kind) {
            Kind.INNER_WIDTH -> maxOf(0f, value(bounds.width) - value(box.margins.paddingLeft) - value(box.margins.paddingRight))
            Kind.INNER_HEIGHT -> maxOf(0f, value(bounds.height) - value(box.margins.paddingTop) - value(box.margins.paddingBottom))
            Kind.OUTER_WIDTH -> value(bounds.width) + value(box.extraParams.left) + value(box.extraParams.right)
            Kind.OUTER_HEIGHT -> value(bounds.height) + value(box.extraParams.top) + value(box.extraParams.bottom)
            Kind.EXTENT_X -> value(bounds.left) + value(bounds.width)
            Kind.EXTENT_Y -> value(bounds.top) + value(bounds.height)
            Kind.ROOT_BOUNDS -> when (attr.key) {
                JGONodeAttributeKey.BOX_BOUNDS_WIDTH -> box.parent.measureWidth(box, context)
                JGONodeAttributeKey.BOX_BOUNDS_HEIGHT -> box.parent.measureHeight(box, context)
                else -> 0f
            }
        }
    }

    override fun toString() = "BoxConstraintExpression($kind)"
}
