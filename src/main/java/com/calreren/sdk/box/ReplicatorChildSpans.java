/*
 * Holds the column-span and row-span attributes that a replicator child box carries. Both are
 * built from the child's spec and returned by key lookup.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.NodeAttribute;
import com.calreren.sdk.network.models.JGOBoxModel;

public final class ReplicatorChildSpans implements AttributeProvider2 {
    public final NodeAttribute columnSpan;
    public final NodeAttribute rowSpan;

    @Override
    public final NodeAttribute getAttribute(JGONodeAttributeKey attrKey) {
        NodeAttribute attr;
        // Any key other than the two span keys returns null.
        switch (attrKey) {
            case REPLICATORBOX_COLUMN_SPAN:
                attr = columnSpan;
                break;
            case REPLICATORBOX_ROW_SPAN:
                attr = rowSpan;
                break;
            default:
                attr = null;
                break;
        }

        return attr;
    }

    public ReplicatorChildSpans(JGOBox child, JGOBoxModel childJson) {
        // Each span is parsed from the child spec's own value, with ReplicatorBox.rowsColumnsParam
        // as its type and a different default object for column and row.
        columnSpan = JGOBox.createExpressionParam(child, childJson.getColumnSpan(), JGONodeAttributeKey.REPLICATORBOX_COLUMN_SPAN, ReplicatorBox.rowsColumnsParam, RadialGradientRadius.CLOSEST_CORNER);
        rowSpan = JGOBox.createExpressionParam(child, childJson.getRowSpan(), JGONodeAttributeKey.REPLICATORBOX_ROW_SPAN, ReplicatorBox.rowsColumnsParam, RadialRadiusAttribute.ALT_INSTANCE);
    }
}
