/*
 * A script object with a display name whose members all come from the getter function, called with
 * the parser state and the member token on every access. toString gives the "[object name]" form,
 * and RootLookup builds the Math object this way.
 */
package com.calreren.sdk.jslite;

import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;

import kotlin.jvm.functions.Function2;

public final class NamedObject implements SessionInfo {
   public final String name;
   public final Function2 getter;

   public NamedObject(String name, Function2 getter) {
      super();
      Preconditions2.checkNotNullParameter(getter, "getter");
      this.name = name;
      this.getter = getter;
   }

   @Override
   public final Object getProperty(ParserState context, String token) {
      Preconditions2.checkNotNullParameter(context, "<this>");
      Preconditions2.checkNotNullParameter(token, "token");
      return this.getter.invoke(context, token);
   }

   @Override
   public final String toString() {
      return "[object " + this.name + "]";
   }
}
