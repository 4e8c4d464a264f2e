/*
 * Action that shows a list picker for choices parsed from the action's params and preselects the
 * entry matching the current text. perform parses the params once and logs the items. It stops
 * early when the list is empty. Otherwise it reads the title box's text for the parsed text mode
 * and passes the items, the index and the parsed params to showListPicker together with the
 * continuation, so that call can suspend.
 */
package com.calreren.sdk.actiondata;

import com.bugsnag.android.b0_2;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.ParamKeys;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.util.CoroutineUtils;
import kotlin.coroutines.Continuation;

public final class ListPickerAction implements Action {
    public static final ListPickerActionCompanion Companion = new ListPickerActionCompanion();
    public final ActionRequest params;

    public ListPickerAction(ActionRequest params) {
        super();
        Preconditions2.checkParameterNotNull(params, "params");
        this.params = params;
    }

    @Override
    public Object perform(ActionContext context, Continuation continuation) {
        ParsedActionParams parsed = new ParsedActionParams(this);
        TextPairs textPairs = parsed.getTextPairs();
        context.logger.debug("JGOADListPicker", null, () -> "List picker items: " + textPairs);
        kotlin.jvm.functions.Function0 observer = () -> "internal values: " + textPairs.getInternalValues();
        JGOLogger logger = context.logger;
        JGOLogger.verbose(logger, "JGOADListPicker", observer);
        JGOLogger.verbose(logger, "JGOADListPicker", () -> "text values: " + textPairs.getTextValues());
        // An empty list only logs and returns null rather than Unit.INSTANCE. Nothing
        // further runs.
        if (textPairs.getTextValues().isEmpty()) {
            logger.debug("JGOADListPicker", null, () -> "No items to pick from");
            return null;
        }
        b0_2 coercion = b0_2.n;
        JGONodeAttributeKey textKey = ParamKeys.attributeKeyFor(parsed.getTextMode());
        ParserState emptyState = ParserState.EMPTY;
        // This is the title box's value for the text mode's attribute key, coerced to a string. A
        // null result means no entry is preselected.
        String selected = b0_2.Q(coercion, parsed.getTitleBox().getAttributeValue(textKey, emptyState));
        // Preselect the entry matching the current text, if there is one.
        Integer index;
        if (selected != null) {
            // indexOf returns the first match, so with duplicate texts the earliest one is chosen.
            // For example, values [A, B, A] and text A give 0.
            int indexOf = textPairs.getTextValues().indexOf(selected);
            index = new Integer(indexOf);
            // A text that is not in the list gives -1, which is turned into null so no index is
            // passed on. For example, values [A, B] and text C give null.
            if ((index.intValue() >= 0 ? 1 : 0) == 0) {
                index = null;
            }
        } else {
            index = null;
        }
        // The rest runs on the main dispatcher, given the items, the preselected index (or null)
        // and the parsed params.
        return ParsedActionParamsKt.showListPicker(context, textPairs, index, parsed, continuation);
    }

    @Override
    public String toString() {
        return "LIST_PICKER";
    }
}
