package com.calreren.sdk.box

import com.calreren.sdk.box.params.AttributeType
import com.calreren.sdk.box.params.AttributeTypes
import com.calreren.sdk.box.params.BoxParamExpression
import com.calreren.sdk.box.params.NodeAttribute
import com.calreren.sdk.parsers.ParserState

object ReplicatorAttrExpression : BoxParamExpression<JGOBox> {
    override fun getType(): AttributeType = AttributeTypes
    override fun evaluate(box: JGOBox, attr: NodeAttribute, context: ParserState): Any? {
        // Valid only under a ReplicatorBox, since the cast throws otherwise. The parent's
        // evaluated columns value is returned.
        val parent = box.parent as ReplicatorBox
        return parent.columns.evaluate(context)
    }
}
