package com.calreren.sdk.actiondata;

import com.bugsnag.android.b0_2;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.AttributeValueType;
import com.calreren.sdk.jslite.JGOExpressionParser;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.util.ValueConverter;

import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import v7.ActionHandler;

/**
 * Builds action requests from a box's handler model, whose data is the action's name followed by
 * its parameters, and the values of those parameters.
 */
public final class ActionRequestCompanion {
    /** Null where the box has no handler; an unknown action name gives a request with a null type. */
    public static ActionRequest create(JGOBox box, ActionHandler model, JGOCauseType causeType) {
        if (model == null) {
            return null;
        }
        List<?> data = model.data;
        JGOActionType type = ActionTypeLookup.fromName(data.isEmpty() ? null : b0_2.Q(data.get(0)));
        return new ActionRequest(box, model, causeType, type);
    }

    /**
     * Parameter i (the data element after the name). A text starting with '^' is an expression,
     * evaluated against the box each time the value is resolved; anything else is a fixed value
     * (a BoundValueSource). Either is then read as the value type the action asks for.
     */
    public final ActionValue createValue(ActionHandler model, int i, JGOExpressionParser parser, ValueConverter typeConverter, JGOBox box) {
        List<?> data = model.data;
        Object raw = i + 1 < data.size() ? data.get(i + 1) : null;
        if (!(raw instanceof String && ((String) raw).startsWith("^"))) {
            return new BoundValueSource(raw, typeConverter);
        }
        String text = ((String) raw).substring(1);
        return valueType -> {
            ParserState state = new ParserState(Collections.singletonList(new Pair<>(box, null)), Collections.emptyMap());
            return valueType.formatValue(parser.parse(text).evaluate(state, valueType, true), typeConverter, state);
        };
    }
}
