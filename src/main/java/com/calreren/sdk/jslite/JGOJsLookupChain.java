package com.calreren.sdk.jslite;

import com.calreren.sdk.parsers.JGOJsContext;
import com.calreren.sdk.ui.Preconditions2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

/**
 * Tries each resolver in turn. The first one that returns without throwing JGOJsLookupError wins,
 * even when it returns null.
 */
public final class JGOJsLookupChain implements JGOJsLookup {
    public final Set resolvers;

    public JGOJsLookupChain(JGOJsLookup... lookups) {
        // Built-in resolvers first, then the given ones, with the generic object lookup last
        ArrayList resolverList = new ArrayList(7);
        resolverList.add(LookupForScope.INSTANCE);
        resolverList.add(LookupForRoot.INSTANCE);
        resolverList.add(LookupForArray.INSTANCE);
        resolverList.add(LookupForString.INSTANCE);
        resolverList.add(LookupForMap.INSTANCE);
        if (lookups != null) {
            Collections.addAll(resolverList, lookups);
        }
        resolverList.add(LookupForObject.INSTANCE);
        JGOJsLookup[] all = new JGOJsLookup[resolverList.size()];
        resolvers = com.ibm.icu.impl.p_2.F(resolverList.toArray(all));
    }

    @Override
    public final Object lookup(Object container, String token, JGOJsContext context) {
        for (JGOJsLookup resolver : (Set<JGOJsLookup>) resolvers) {
            try {
                // Only JGOJsLookupError moves on to the next resolver. Any other exception ends
                // the lookup.
                return resolver.lookup(container, token, context);
            } catch (JGOJsLookupError e) {
                // swallow exception
            }
        }
        // Reached only when every resolver reported "not found".
        Preconditions2.throwLookupError(token, context);
        throw null;
    }

    @Override
    public final Object find(JGOJsContext context, String key) {
        for (JGOJsLookup resolver : (Set<JGOJsLookup>) resolvers) {
            try {
                return resolver.find(context, key);
            } catch (JGOJsLookupError e) {
                // swallow exception
            }
        }
        // When no resolver can find the key, it is looked up as a property of the context's
        // current node. This goes through the same chain.
        return lookup(context.getNode(), key, context);
    }
}
