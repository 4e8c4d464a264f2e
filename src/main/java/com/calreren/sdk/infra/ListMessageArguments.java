/*
 * Positional arguments; map builds a new list in the same order and leaves this list untouched.
 * For example, mapping [1, "a"] with toString gives ["1", "a"].
 */
package com.calreren.sdk.infra;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** Positional message arguments. */
public final class ListMessageArguments extends MessageArguments {
    public final List<Object> values;

    public ListMessageArguments(List<Object> values) {
        this.values = values;
    }

    @Override
    public MessageArguments map(Function1 transform) {
        // The list is presized to the source size; an empty list maps to an empty
        // ListMessageArguments.
        List<Object> mapped = new ArrayList<>(values.size());
        for (Object value : values) {
            mapped.add(transform.invoke(value));
        }
        return new ListMessageArguments(mapped);
    }
}
