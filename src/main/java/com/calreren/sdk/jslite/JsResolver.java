package com.calreren.sdk.jslite;

import com.calreren.sdk.parsers.ParserState;

/**
 * One link of the lookup chain (JGOJsLookupChain): resolves a member of a value, and a global
 * name. A resolver that has no answer throws JGOJsLookupError, so that the chain asks the next.
 */
public interface JsResolver {
    /** The member `token` of `target` (`target.token`, `target[token]`). */
    Object lookup(Object target, String token, ParserState context);

    /** The global identifier `token`. */
    Object lookupRoot(ParserState context, String token);

    /** Walks the dotted path from `sender`: "a.b" is the member b of the member a. */
    static Object resolvePath(JsResolver resolver, Object sender, String path, ParserState context) {
        return LookupPath.resolvePath(resolver, sender, path, context);
    }
}
