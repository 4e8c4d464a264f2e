/*
 * Orders two values for sorting in one of two ways picked by kind. Kind 0 calls a script callback
 * with the pair and reads its result as an integer through b0_2.K. Any other kind maps both values
 * through a key function and compares the keys with the interpreter's relational operators. The
 * meaning of function and owner depends on kind, so they are cast at each comparison.
 */
package com.calreren.sdk.jslite;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    // 0: order through a script callback; otherwise order by key with the interpreter's relational operators
    public final int kind;
    public final Object function;
    public final Object owner;

    public SortComparator(int kind, Object function, Object owner) {
        this.kind = kind;
        this.function = function;
        this.owner = owner;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 0:
                // With kind 0, function must be a JsCallable and owner the ParserState; a mismatch
                // fails with ClassCastException here.
                final com.calreren.sdk.parsers.ParserState context = (com.calreren.sdk.parsers.ParserState) this.owner;
                Integer result = com.bugsnag.android.b0_2.K(((JsCallable) this.function).call(context, kotlin.collections.CollectionsKt.listOf(a, b)));
                // When b0_2.K yields null the pair counts as equal and keeps its order in a stable
                // sort.
                return result != null ? result.intValue() : 0;
            default:
                kotlin.jvm.functions.Function1 transform = (kotlin.jvm.functions.Function1) this.function;
                LookupContext interpreter = (LookupContext) this.owner;
                Object leftKey = transform.invoke(a);
                Object rightKey = transform.invoke(b);
                ValueOperations jsOperators = interpreter.operators;
                // "<" gives -1 and ">" gives 1. When neither holds, such as for equal keys, the
                // result is 0.
                if (jsOperators.evaluateRelational(leftKey, "<", rightKey)) {
                    return -1;
                }
                return jsOperators.evaluateRelational(leftKey, ">", rightKey) ? 1 : 0;
        }
    }
}
