/*
 * Turns a free-form action name into a JGOActionType by matching it case-insensitively against the
 * constant names.
 */
package com.calreren.sdk.actiondata;

import java.util.Locale;

import com.calreren.sdk.ui.Preconditions2;

import kotlin.Result;
import kotlin.ResultKt;

public final class ActionTypeLookup {
    // Returns null for a null, empty or unknown name.
    public static JGOActionType fromName(String str) {
        boolean isEmpty = str == null || str.length() == 0;
        if (isEmpty) {
            str = null;
        }
        JGOActionType actionType = null;
        if (str != null) {
            Object result;
            try {
                String upper = str.toUpperCase(Locale.ROOT);
                Preconditions2.checkNotNullExpressionValue(upper, "toUpperCase(...)");
                result = JGOActionType.valueOf(upper);
            } catch (Throwable th) {
                // valueOf throws for a name with no matching constant. The failure is caught here
                // and becomes a null result instead of escaping.
                result = ResultKt.createFailure(th);
            }
            if (!(result instanceof Result.Failure)) {
                actionType = (JGOActionType) result;
            }
        }
        return actionType;
    }
}
