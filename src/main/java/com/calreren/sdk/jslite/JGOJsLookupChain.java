/*
 * Resolves script identifiers and properties by asking an ordered chain of resolvers in turn. The
 * first resolver that returns without throwing JGOJsLookupError wins. The constructor fixes the
 * order: built-in scope, root, array, string and map lookups come first, then any caller-supplied
 * resolvers, then the object property resolver. When every resolver fails, lookup raises a lookup
 * error, and lookupRoot retries as an ordinary lookup on the context's current node.
 */
package com.calreren.sdk.jslite;

import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

public final class JGOJsLookupChain implements JsResolver {
    public final Set resolvers;

    public JGOJsLookupChain(JsResolver... lookups) {
        // Built-in resolvers first, then the given ones, with the generic object lookup last
        ArrayList resolverList = new ArrayList(7);
        resolverList.add(ScopeLookup.instance);
        resolverList.add(RootLookup.instance);
        resolverList.add(ArrayMemberResolver.INSTANCE);
        resolverList.add(StringPropertyResolver.INSTANCE);
        resolverList.add(MapEntryLookup.instance);
        if (lookups != null) {
            Collections.addAll(resolverList, lookups);
        }
        resolverList.add(ObjectPropertyResolver.INSTANCE);
        JsResolver[] all = new JsResolver[resolverList.size()];
        // setOf keeps insertion order, which the loops below rely on. It also drops duplicates, so
        // a resolver passed twice is asked only once.
        resolvers = kotlin.collections.SetsKt.setOf(resolverList.toArray(all));
    }

    @Override
    public final Object lookup(Object container, String token, ParserState context) {
        for (JsResolver resolver : (Set<JsResolver>) resolvers) {
            try {
                // A null return counts as an answer and ends the search. Only a thrown lookup
                // error moves on to the next resolver.
                return resolver.lookup(container, token, context);
            } catch (JGOJsLookupError e) {
                // swallow exception
            }
        }
        Preconditions2.throwLookupError(token, context);
        throw null;
    }

    @Override
    public final Object lookupRoot(ParserState context, String key) {
        for (JsResolver resolver : (Set<JsResolver>) resolvers) {
            try {
                return resolver.lookupRoot(context, key);
            } catch (JGOJsLookupError e) {
                // swallow exception
            }
        }
        // This fallback lets a root name resolve as a property of the current node after every
        // root lookup has failed.
        return lookup(context.getNode(), key, context);
    }
}
