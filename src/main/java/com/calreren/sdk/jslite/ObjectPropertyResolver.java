/*
 * A resolver for receivers of any type whose only property is toString. That property returns a
 * `JsNumberFunction` bound to the receiver with kind 2. It supplies no globals: `lookupRoot`
 * always reports the name as unsupported.
 */
package com.calreren.sdk.jslite;

import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;

/**
 * Resolves the toString property of any value.
 */
public final class ObjectPropertyResolver implements JsResolver {

    public static final ObjectPropertyResolver INSTANCE = new ObjectPropertyResolver();

    @Override
    public Object lookup(Object receiver, String token, ParserState context) {
        Preconditions2.checkNotNullParameter(token, "token");
        Preconditions2.checkNotNullParameter(context, "context");

        // Properties
        if (Preconditions2.areEqual(token, "toString")) {
            return new JsNumberFunction(receiver, 2);
        } else {
            // Every other name goes to `throwUnsupportedProperty`; the null return is reached only
            // if that call returns.
            Preconditions2.throwUnsupportedProperty(token, context);
            return null;
        }
    }

    @Override
    public Object lookupRoot(ParserState context, String token) {
        Preconditions2.throwUnsupportedGlobal(token, context);
        return null;
    }
}
