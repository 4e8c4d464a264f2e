/*
 * Shared stateless box expression whose type is AttributeTypes.INSTANCE and whose value is the
 * children iteration of the box it is evaluated on.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.box.params.AttributeType;
import com.calreren.sdk.box.params.AttributeTypes;
import com.calreren.sdk.box.params.BoxParamExpression;
import com.calreren.sdk.box.params.NodeAttribute;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;

public final class AutoSizeParam implements BoxParamExpression {
    public static final AutoSizeParam INSTANCE = new AutoSizeParam();

    @Override
    public final AttributeType getType() {
        return AttributeTypes.INSTANCE;
    }

    @Override
    public final Object evaluate(ObservableNode node, NodeAttribute attr, ParserState state) {
        // The node must be a JGOBox; any other node fails with ClassCastException before either
        // check runs.
        JGOBox this_ = (JGOBox) node;
        {
            // Only box and attr are checked, while state is passed on unchecked and both boolean
            // flags are fixed to false.
            Preconditions2.checkNotNullParameter(this_, "box");
            Preconditions2.checkNotNullParameter(attr, "attr");
            // in order, as getChildAt counts them: a replicator's headers, then its replicas, then its footers
            return this_.iterateChildren(state, false, false);
        }
    }
}
