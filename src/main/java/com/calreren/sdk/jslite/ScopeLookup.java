/*
 * Resolver for session scopes. Members resolve only on a SessionInfo receiver, where they are
 * answered by its getProperty. The only root name is "this", which gives the node being evaluated.
 * Any other case goes to Preconditions2's thrower helpers.
 */
package com.calreren.sdk.jslite;

import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.parsers.ParserState;

public final class ScopeLookup implements JsResolver {
    public static final ScopeLookup instance = new ScopeLookup();

    @Override
    public final Object lookup(Object sender, String token, ParserState context) {
        if (sender instanceof SessionInfo) {
            return ((SessionInfo) sender).getProperty(context, token);
        }
        Preconditions2.throwUnknownMember(token, context);
        throw null;
    }

    @Override
    public final Object lookupRoot(ParserState context, String name) {
        // The match is case-sensitive, so "This" goes to throwUnknownGlobal.
        if ("this".equals(name)) {
            return context.getNode();
        }
        Preconditions2.throwUnknownGlobal(name, context);
        throw null;
    }
}
