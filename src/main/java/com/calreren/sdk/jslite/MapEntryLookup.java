/*
 * A JsResolver for maps and map entries. A map's members are its values looked up by key, and an
 * entry exposes key and value. Root lookups are never supported and go through failRootLookup.
 */
package com.calreren.sdk.jslite;

import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.util.MapBase;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public final class MapEntryLookup implements JsResolver {
   public static final MapEntryLookup instance = new MapEntryLookup();

   @Override
   public final Object lookupRoot(ParserState context, String token) {
      Preconditions2.failRootLookup(token, context);
      throw null;
   }

   @Override
   public final Object lookup(Object target, String token, ParserState context) {
      Preconditions2.checkNotNullParameter(token, "token");
      Preconditions2.checkNotNullParameter(context, "context");
      Object result = null;
      // Exact key lookup comes first. On a miss, the catch below compares each key's string form
      // with the token, so a map keyed by the number 1 answers the token "1". The first match in
      // iteration order wins, and no match gives null rather than an error.
      if (target instanceof Map) {
         Map map = (Map)target;
         Preconditions2.checkNotNullParameter(map, "map");

         try {
            if (!(map instanceof MapBase)) {
               // getValue throws NoSuchElementException when the key is absent, which sends
               // control to the string-form fallback.
               return kotlin.collections.MapsKt.getValue(kotlin.collections.MapsKt.toMap(map), token);
            }

            MapBase mapBase = (MapBase)map;
            boolean present = map.containsKey(token);
            // A MapBase is checked for presence first, so a key mapped to null returns null
            // instead of being treated as missing.
            if (present) {
               return map.get(token);
            }

            if (!present) {
               throw new NoSuchElementException(token);
            }
         } catch (NoSuchElementException missing) {
            // Fall back to matching keys by their string form
            Iterator iterator = map.entrySet().iterator();
            Object match;
            do {
               if (!iterator.hasNext()) {
                  match = null;
                  break;
               }

               match = iterator.next();
            } while(!Preconditions2.areEqual(String.valueOf(((Map.Entry)match).getKey()), token));

            Map.Entry entry = (Map.Entry)match;
            if (entry != null) {
               result = entry.getValue();
            }

            return result;
         }

         throw null;
      }

      // Any target that is neither a map nor an entry fails the member lookup, and so does an
      // entry asked for anything other than key or value.
      if (!(target instanceof Map.Entry)) {
         Preconditions2.failMemberLookup(token, context);
         throw null;
      }

      if (Preconditions2.areEqual(token, "key")) {
         result = ((Map.Entry)target).getKey();
      } else {
         if (!Preconditions2.areEqual(token, "value")) {
            Preconditions2.failMemberLookup(token, context);
            throw null;
         }

         result = ((Map.Entry)target).getValue();
      }

      return result;
   }
}
