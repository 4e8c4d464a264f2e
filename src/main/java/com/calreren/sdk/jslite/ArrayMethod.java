/*
 * Implements the JS array methods as one callable. The `kind` field picks the operation at call
 * time, and `items` is the receiver array. `call` reads arguments by position, and `getOrNull`
 * turns a missing argument into null. No case changes `items`: each one returns a new list, a
 * value, or a read view. Kind 0 is at, 1 a reversed view, 2 indexOf, 3 lastIndexOf, 4 a membership
 * test, 5 appending the arguments, 6 join, and any other value slice.
 */
package com.calreren.sdk.jslite;

import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ArrayMethod implements JsCallable {

    /**
     * Selects the operation in `call`; values 0 to 6 each have their own case, and every other
     * value runs slice.
     */
    public final int kind;
    /**
     * The receiver array. Case 1 returns a live reversed view of it, so later changes to this list
     * show through that result.
     */
    public final List<Object> items;

    public ArrayMethod(List<Object> items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public Object call(ParserState state, List<?> args) {
        switch (kind) {
            case 0 /*"at"*/: {
                Preconditions2.checkNotNullParameter(items, "$value");
                Preconditions2.checkNotNullParameter(state, "$this$JGOJsCallable");
                Preconditions2.checkNotNullParameter(args, "args");
                Object arg0 = kotlin.collections.CollectionsKt.getOrNull(args, 0);

                Integer number = com.bugsnag.android.b0_2.K(arg0);
                // For at, the index is `b0_2.K` of the first argument, or 0 when that is null. A
                // negative index counts back from the end once: with 3 items, -1 becomes 2, while
                // -5 becomes -2, and `getOrNull` then returns null instead of throwing.
                int index = number != null ? number.intValue() : 0;
                if (index < 0) {
                    index += items.size();
                }

                return kotlin.collections.CollectionsKt.getOrNull(items, index);
            }
            case 1:
                Preconditions2.checkNotNullParameter(items, "$value");
                Preconditions2.checkNotNullParameter(state, "$this$JGOJsCallable");
                Preconditions2.checkNotNullParameter(args, "it");
                // Returns a view in reverse order rather than a copy, and ignores `args`.
                return kotlin.collections.CollectionsKt.asReversed(items);
            case 2 /*"indexOf"*/: {
                Preconditions2.checkNotNullParameter(items, "$value");
                Preconditions2.checkNotNullParameter(state, "$this$JGOJsCallable");
                Preconditions2.checkNotNullParameter(args, "args");
                // Matches by `equals`, so a `Long` argument never matches an `Integer` element. A
                // missing argument searches for null and gives -1 unless `items` holds null.
                return items.indexOf(kotlin.collections.CollectionsKt.getOrNull(args, 0));
            }
            case 3 /*"lastIndexOf"*/: {
                Preconditions2.checkNotNullParameter(items, "$value");
                Preconditions2.checkNotNullParameter(state, "$this$JGOJsCallable");
                Preconditions2.checkNotNullParameter(args, "args");
                return items.lastIndexOf(kotlin.collections.CollectionsKt.getOrNull(args, 0));
            }
            case 4: {
                Preconditions2.checkNotNullParameter(items, "$value");
                Preconditions2.checkNotNullParameter(state, "$this$JGOJsCallable");
                Preconditions2.checkNotNullParameter(args, "args");
                // Returns a Boolean telling whether any element equals the first argument, or null
                // when it is absent.
                return kotlin.collections.CollectionsKt.contains(
                    (Iterable) items,
                    kotlin.collections.CollectionsKt.getOrNull(args, 0)
                );
            }
            case 5: {
                Preconditions2.checkNotNullParameter(items, "$value");
                Preconditions2.checkNotNullParameter(state, "$this$JGOJsCallable");
                Preconditions2.checkNotNullParameter(args, "args");

                // Appends each argument, spreading those that convert to a sequence
                List recv = items;
                // Each step builds a new list from `recv`, so `items` stays unchanged. With no
                // arguments, the same `items` object is returned.
                for (Object value : args) {
                    kotlin.sequences.Sequence sequence = com.bugsnag.android.b0_2.P(value);
                    if (sequence == null) {
                        recv = kotlin.collections.CollectionsKt.plus(
                            (Collection) recv,
                            value
                        );
                        continue;
                    }

                    Collection collection = (Collection) recv;
                    // `ArrayList` grows past this initial capacity as needed, so the extra 10 only
                    // affects allocation.
                    ArrayList result = new ArrayList(collection.size() + 10);

                    result.addAll(collection);
                    kotlin.collections.CollectionsKt.addAll(result, sequence);
                    recv = result;
                }

                return recv;
            }
            case 6 /*"join"*/: {
                Preconditions2.checkNotNullParameter(items, "$value");
                Preconditions2.checkNotNullParameter(state, "$this$JGOJsCallable");
                Preconditions2.checkNotNullParameter(args, "args");
                Iterable<Object> separatorAny = items;
                Object separator = kotlin.collections.CollectionsKt.getOrNull(args, 0);
                String target = separator != null ? separator.toString() : null;
                // A missing or null separator falls back to a comma; any other argument is used
                // through its `toString`. For example, ["a","b"] with "-" gives "a-b".
                if (target == null) {
                    target = ",";
                }
                // A limit of -1 means no truncation, so the "..." marker never appears. The empty
                // prefix and postfix and the absent transform leave each element in its plain
                // string form.
                return kotlin.collections.CollectionsKt.joinToString(
                    separatorAny,
                    target,
                    "",
                    "",
                    -1,
                    "...",
                    null
                );
            }
            default /*"slice"*/: {
                Preconditions2.checkNotNullParameter(items, "$value");
                Preconditions2.checkNotNullParameter(state, "$this$JGOJsCallable");
                Preconditions2.checkNotNullParameter(args, "args");
                Object arg0 = kotlin.collections.CollectionsKt.getOrNull(args, 0);

                Integer number = com.bugsnag.android.b0_2.K(arg0);
                int start = number != null ? number.intValue() : 0;
                // The start counts from the end when negative, then is clamped to 0..size. With 5
                // items, -2 gives 3, while -9 gives -4 and then 0.
                if (start < 0) start = items.size() + start;
                start = Preconditions2.coerceIn(start, 0, items.size());

                Object arg1 = kotlin.collections.CollectionsKt.getOrNull(args, 1);
                number = com.bugsnag.android.b0_2.K(arg1);
                int end = number != null ? number.intValue() : items.size();
                if (end < 0) end = items.size() + end;
                // The end defaults to size and is clamped to start..size, so a reversed range is
                // empty rather than throwing: slice(3, 1) yields end 3 and no elements.
                end = Preconditions2.coerceIn(end, start, items.size());

                // `toList` copies the subList, so the result does not track later changes to
                // `items`.
                return kotlin.collections.CollectionsKt.toList((Iterable) items.subList(start, end));
            }
        }
    }
}
