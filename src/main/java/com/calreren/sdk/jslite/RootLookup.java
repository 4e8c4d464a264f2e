/*
 * The root resolver. Only the identifier Math resolves, to a NamedObject backed by the math
 * getter. Any other root name fails through failRootLookup, and member lookups on any target fail.
 */
package com.calreren.sdk.jslite;

import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;

public final class RootLookup implements JsResolver {
   public static final RootLookup instance = new RootLookup();

   @Override
   public final Object lookup(Object target, String token, ParserState context) {
      Preconditions2.failMemberLookup(token, context);
      throw null;
   }

   @Override
   public final Object lookupRoot(ParserState context, String token) {
      Preconditions2.checkNotNullParameter(context, "context");
      Object result;
      if (Preconditions2.areEqual(token, "Math")) {
         // A new Math object is built on every root lookup.
         result = new NamedObject("Math", JGOJsMathLookup$getObjectFromRoot$1.INSTANCE);
      } else {
         Preconditions2.failRootLookup(token, context);
         throw null;
      }

      return result;
   }
}
