/*
 * Walks the enabled children once with an iterator. The first child's grow value seeds the result,
 * and each later child can only raise it.
 */
package com.calreren.sdk.box

import com.calreren.sdk.box.params.AttributeType
import com.calreren.sdk.box.params.AttributeTypes
import com.calreren.sdk.box.params.BoxParamExpression
import com.calreren.sdk.box.params.NodeAttribute
import com.calreren.sdk.parsers.ParserState
import kotlin.math.max

/**
 * Returns the largest grow value among the children enabled for the context, or 0.0 when there are
 * none. Every child's overlay must be FlexChildLayout.
 */
object MaxChildExtentExpression : BoxParamExpression<JGOBox> {
    override fun getType(): AttributeType = AttributeTypes

    override fun evaluate(
        box: JGOBox,
        attr: NodeAttribute,
        context: ParserState?
    ): Any? {
        var extent = 0.0
        // Filtering happens before any overlay is read, so disabled children are never cast to
        // FlexChildLayout.
        box.getChildrenFor(context).filter { (it as JGOBox).isEnabledFor(context) }.iterator().let { iterator ->
            if (iterator.hasNext()) {
                val firstLayout = iterator.next().overlay as FlexChildLayout
                // Seeding from the first child rather than keeping 0.0 lets negative values win.
                // For example, grow values -1 and -3 give -1.
                extent = firstLayout.growAttr.evaluate(context).toDouble()
            }
            while (iterator.hasNext()) {
                val layout = iterator.next().overlay as FlexChildLayout
                val eval = layout.growAttr.evaluate(context).toDouble()
                extent = max(eval, extent)
            }
        }
        return extent
    }
}
