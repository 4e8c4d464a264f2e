package com.calreren.sdk.box

import com.calreren.sdk.box.params.AttributeType
import com.calreren.sdk.box.params.AttributeTypes
import com.calreren.sdk.box.params.BoxParamExpression
import com.calreren.sdk.box.params.NodeAttribute
import com.calreren.sdk.parsers.ParserState

/** A row span of "all": the evaluated rows of the parent ReplicatorBox. */
object AllParamExpression : BoxParamExpression<JGOBox> {
    override fun getType(): AttributeType = AttributeTypes
    override fun evaluate(box: JGOBox, attr: NodeAttribute, context: ParserState): Any? =
        (box.parent as ReplicatorBox).rows.evaluate(context)
}
