/*
 * Answers script member reads on arrays. lookup accepts a List directly, or any other value that
 * b0_2.P turns into a sequence, which is copied into a list first. resolveArrayMember then maps
 * the member name to an index read, the length, or a callable. Callback-taking methods become
 * ArrayMethodFunction objects that carry the parse context, and the rest become ArrayMethod
 * objects. Each is tagged with a kind number that its class switches on. Assigning through this
 * resolver is always rejected.
 */
package com.calreren.sdk.jslite;

import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;

import java.util.List;

/**
 * Encapsulates locally-handled Array member access and method dispatch
 */
public final class ArrayMemberResolver implements JsResolver {
    public static final ArrayMemberResolver INSTANCE = new ArrayMemberResolver();

    /**
     * Returns the element, the length or a bound method object for the name, and throws
     * IDENTIFIER_NOT_FOUND for any other name.
     */
    public static Object resolveArrayMember(List list, String token, ParserState context) {
        try {
            // numeric index
            Number index = kotlin.text.StringsKt.toIntOrNull(token);
            // Out-of-range indexes yield null instead of throwing: token "5" on a three-element
            // list, or "-1", both return null.
            if (index != null) {
                return kotlin.collections.CollectionsKt.getOrNull(list, index.intValue());
            }
            // The kind numbers here must match the case labels in ArrayMethodFunction and
            // ArrayMethod. Names whose methods invoke script callbacks also capture the parse
            // context for those calls.
            switch (token) {
                case "findLastIndex":
                    return new ArrayMethodFunction(list, context, 5);
                case "concat":
                    return new ArrayMethod(list, 5);
                case "filter":
                    return new ArrayMethodFunction(list, context, 9);
                // Read at lookup time, so it reflects the list's size at that moment.
                case "length":
                    return list.size();
                case "reduce":
                    return new ArrayMethodFunction(list, context, 8);
                case "findLast":
                    return new ArrayMethodFunction(list, context, 3);
                case "lastIndexOf":
                    return new ArrayMethod(list, 3);
                case "at":
                    return new ArrayMethod(list, 0);
                case "map":
                    return new ArrayMethodFunction(list, context, 7);
                case "find":
                    return new ArrayMethodFunction(list, context, 2);
                case "join":
                    return new ArrayMethod(list, 6);
                case "some":
                    return new ArrayMethodFunction(list, context, 1);
                case "sort":
                    return new ArrayMethodFunction(list, context, 6);
                case "includes":
                    return new ArrayMethod(list, 4);
                case "every":
                    return new ArrayMethodFunction(list, context, 0);
                case "slice":
                    return new ArrayMethod(list, 7);
                case "findIndex":
                    return new ArrayMethodFunction(list, context, 4);
                case "reverse":
                    return new ArrayMethod(list, 1);
                case "indexOf":
                    return new ArrayMethod(list, 2);
                default:
                    break;
            }
            // Reached for every name that is neither an integer nor a case above.
            throw JGOJsLookupError.IDENTIFIER_NOT_FOUND;
        } catch (Throwable thrown) {
            // Rethrows the same throwable unchanged, so lookup errors reach the caller without a
            // wrapper.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object lookup(Object value, String token, ParserState context) {
        Object result;
        // Lists are used as they are. Other values go through b0_2.P, and only when that yields a
        // sequence are they treated as arrays.
        if (value instanceof List) {
            result = resolveArrayMember((List) value, token, context);
        } else {
            kotlin.sequences.Sequence sequence = com.bugsnag.android.b0_2.P(value);
            if (sequence == null) {
                // If this call returns, the throw null below still ends the branch, with a
                // NullPointerException.
                Preconditions2.throwMemberNotFound(token, context);
                throw null;
            }
            // The sequence is copied to a new list on every lookup, so index and length reflect
            // its contents at this moment.
            result = resolveArrayMember(kotlin.sequences.SequencesKt.toList(sequence), token, context);
        }
        return result;
    }

    @Override
    public final Object lookupRoot(ParserState context, String token) {
        // Assigning a member on an array is never allowed. This method always ends in a throw.
        Preconditions2.throwMemberNotSettable(token, context);
        throw null;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
