package com.calreren.sdk.jslite;

import com.calreren.sdk.parsers.ParserState;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * Closure for anonymous functions in JS.
 */
public final class JsClosure implements JsCallable {
    /**
     * The visitor whose delegate and locals this closure captures.
     */
    public final ExpressionVisitor visitor;
    /**
     * Names bound by position to the call's arguments each time the closure is called.
     */
    public final List<String> parameterNames;

    /**
     * The expression evaluated when the closure is called.
     */
    public final SingleExpressionContext body;

    public JsClosure(
        ExpressionVisitor visitor,
        ArrayList<String> parameterNames,
        SingleExpressionContext body
    ) {
        this.visitor = visitor;
        this.parameterNames = parameterNames;
        this.body = body;
    }

    /**
     * Each call evaluates the body in a new visitor that shares the captured delegate. The
     * captured visitor keeps its own locals object.
     */
    @Override
    public Object call(ParserState state, List<?> args) {
        // Make a locals map for this body to evaluate within, with the parent (captured) locals
        // and the locals defined by binding arguments to parameter names
        com.ibm.icu.text.l_2 parentLocals = visitor.locals;
        ArrayList<Pair<String, Object>> bindings =
            new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(parameterNames, 10));
        // index is the position of the current parameter in the argument list, starting at 0.
        int index = 0;
        for (String name : parameterNames) {
            int next = index + 1;
            if (index < 0) {
                // Index overflow
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            bindings.add(new Pair<>(name, kotlin.collections.CollectionsKt.getOrNull(args, index)));
            index = next;
        }
        Map boundArgs = kotlin.collections.MapsKt.toMap(bindings);
        // Built from the captured locals plus this call's parameter bindings.
        LinkedHashMap localsMap = (LinkedHashMap) kotlin.collections.MapsKt.plus(parentLocals.a, boundArgs);

        ExpressionVisitor newVisitor = new ExpressionVisitor(
            visitor.delegate, new com.ibm.icu.text.l_2(localsMap));
        return newVisitor.visit(body);
    }
}
