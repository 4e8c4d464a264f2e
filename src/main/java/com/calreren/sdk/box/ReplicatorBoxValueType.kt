/*
 * Computes the span value of a replicator box for the REPLICATOR_BOX attribute type. The evaluated
 * layout picks whether row or column spans are read. Header and footer children get their own
 * spans when the layout includes them. The result is a Spans holding that map plus either one
 * fixed span or one span per replicated child.
 */
package com.calreren.sdk.box

import com.calreren.sdk.box.ReplicatorBox.ReplicationLayout
import com.calreren.sdk.box.params.AttributeType
import com.calreren.sdk.box.params.AttributeTypes
import com.calreren.sdk.box.params.BoxParamExpression
import com.calreren.sdk.box.params.NodeAttribute
import com.calreren.sdk.parsers.ParserState

internal object ReplicatorBoxValueType : BoxParamExpression<ReplicatorBox> {
    override fun getType(): AttributeType = AttributeTypes.REPLICATOR_BOX

    @Suppress("UNCHECKED_CAST")
    override fun evaluate(
        box: ReplicatorBox,
        attr: NodeAttribute,
        state: ParserState,
    ): Any {
        // A null template makes the main span StaticSpan(0), and the child span attributes are
        // then not read.
        val template = box.replicationTemplate.evaluate(state) as JGOBox?
        val replicationLayout = box.replicationLayout.evaluate(state) as ReplicationLayout
        // ROW and HORIZONTAL layouts read row spans; every other layout reads column spans.
        val spanAttrProvider = when (replicationLayout) {
            ReplicationLayout.ROW, ReplicationLayout.HORIZONTAL -> RowTracks
            else -> ColumnTracks
        }
        // Keys are the child objects themselves, footer children first, then header children. Each
        // child's overlay must be a ReplicatorChildSpans whose span attribute is non-null.
        val headerFooterSpans = if (replicationLayout.includesHeaderFooter) {
            (box.footerChildren + box.headerChildren).associateWith {
                val transitionAttr = spanAttrProvider.span((it as JGOBox).overlay as ReplicatorChildSpans)!!
                (transitionAttr.evaluate(state) as Number).toInt()
            }
        } else emptyMap()

        return Spans(
            headerFooterSpans,
            if (template == null) {
                StaticSpan(0)
            } else {
                val transitionAttr = spanAttrProvider.span(template.overlay as ReplicatorChildSpans)!!
                // A constant span gives one StaticSpan for every copy, so replicationData is not
                // evaluated on this path.
                if (transitionAttr.isConstant()) {
                    StaticSpan((transitionAttr.evaluateIfNeeded() as Number).toInt())
                } else {
                    // do the evaluation inside evaluate
                    box.replicationData.evaluate(state)
                    DynamicSpans(
                        ArrayList(box.replicatedChildren.map {
                            val transitionAttr =
                                spanAttrProvider.span(it.value.overlay as ReplicatorChildSpans)!!
                            (transitionAttr.evaluate(state) as Number).toInt()
                        }),
                    )
                }
            },
        )
    }
}
