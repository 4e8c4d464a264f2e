/*
 * Helps evaluate script expressions against one parser state: it flattens spread arguments,
 * decodes quoted string literals, resolves member access through the supplied JsResolver, and
 * routes errors. When strict is true, fail logs a warning and handleError reports to the logger,
 * and both return. When strict is false, both end by throwing. getMember relies on this: it
 * continues past handleError, returning null, only in strict mode.
 */
package com.calreren.sdk.jslite;

import com.calreren.sdk.box.ObservableNode;
import com.calreren.sdk.box.VariableBox2;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.infra.JGOLogger$ReportedError$Severity;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.infra.JGOTimeSource;
import com.calreren.sdk.monitor.JGOVariable;
import com.calreren.sdk.monitor.VariableContext;
import com.calreren.sdk.monitor.JGOVariableValueType;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

public final class JsLiteVisitorDelegate {
   public static final JsLiteVisitorDelegateCompanion Companion = new JsLiteVisitorDelegateCompanion();
   public final ParserState context;
   public final boolean strict;
   public final JsResolver treeObjectLookup;
   public final ValueOperations valueConverter;
   public final JGOLogger logger;

   public JsLiteVisitorDelegate(ParserState context, boolean strict, JGOLogger logger, JsResolver treeObjectLookup, ValueOperations jsOperators) {
      Preconditions2.checkNotNullParameter(context, "context");
      Preconditions2.checkNotNullParameter(logger, "logger");
      Preconditions2.checkNotNullParameter(treeObjectLookup, "treeObjectLookup");
      Preconditions2.checkNotNullParameter(jsOperators, "jsOperators");
      this.context = context;
      this.strict = strict;
      this.logger = logger;
      this.treeObjectLookup = treeObjectLookup;
      this.valueConverter = jsOperators;
   }

   // Expands spread arguments into a single flat list of values
   public static List flattenArguments(List arguments) {
      List flattened;
      // A null list yields the empty list. For example, arguments [(1, no spread), ([2, 3],
      // spread)] become [1, 2, 3], keeping argument order and element order.
      if (arguments != null) {
         flattened = new ArrayList<>();
         for (Argument argument : (Iterable<Argument>)arguments) {
            Object value = argument.value;
            List values;
            if (!argument.ellipsis) {
               values = kotlin.collections.CollectionsKt.listOf(value);
            } else if (!(value instanceof List)) {
               // A spread value that is not a List is passed to the helper, and a null sequence
               // means it cannot be spread.
               kotlin.sequences.Sequence sequence = com.bugsnag.android.b0_2.P(value);
               if (sequence == null || (values = kotlin.sequences.SequencesKt.toList(sequence)) == null) {
                  throw new UnsupportedOperationException("Spread syntax requires an Array or List");
               }
            } else {
               values = (List)value;
            }
            kotlin.collections.CollectionsKt.addAll(flattened, values);
         }
      } else {
         flattened = EmptyList.INSTANCE;
      }
      return flattened;
   }

   // Strips the surrounding quotes and resolves backslash escapes
   public static String unescapeString(String str) {
      StringBuilder sb = new StringBuilder();
      // Assumes the first and last characters are the quotes. A string shorter than two characters
      // makes substring throw, and a two-character string yields an empty result.
      String substring = str.substring(1, str.length() - 1);
      Preconditions2.checkNotNullExpressionValue(substring, "substring(...)");
      CharSequence input = substring;
      boolean backSlash = false;
      int i = 0;

      for(int length = input.length(); i < length; ++i) {
         int it = input.charAt(i);
         // After a backslash, four escape letters map to control characters, and any other
         // character, such as a quote or another backslash, is kept literally. A trailing lone
         // backslash is dropped.
         if (backSlash) {
            if (it == 98) {
               it = 8;
            } else if (it == 110) {
               it = 10;
            } else if (it == 114) {
               it = 13;
            } else if (it == 116) {
               it = 9;
            }

            sb.append((char)it);
            backSlash = false;
         } else if (it == 92) {
            backSlash = true;
         } else {
            sb.append((char)it);
         }
      }

      String result = sb.toString();
      Preconditions2.checkNotNullExpressionValue(result, "toString(...)");
      return result;
   }

   public final void fail(String message) {
      Preconditions2.checkNotNullParameter(message, "message");
      // The message is prefixed with the node being evaluated and, when an attribute key is set,
      // with that key's JSON name.
      ParserState parserState = this.context;
      ObservableNode node = parserState.getNode();
      if (node != null) {
         if (parserState.getAttributeKey() == JGONodeAttributeKey.NONE) {
            message = "Error evaluating " + node + ": " + message;
         } else {
            message = "Error evaluating " + node + "." + parserState.getAttributeKey().jsonName + ": " + message;
         }
      }

      // Strict mode only logs a warning and returns. Otherwise the error goes through handleError,
      // which throws it.
      if (this.strict) {
         JGOJsLiteVisitorDelegate$fail$1 messageProvider = new JGOJsLiteVisitorDelegate$fail$1(message);
         this.logger.warn("JGOJsLite", null, messageProvider);
      } else {
         this.handleError(new RuntimeException(message));
      }
   }

   public final void handleError(Throwable error) {
      try {
         ParserState parserState = this.context;
         ObservableNode node = parserState.getNode();
         // Only errors tied to a specific attribute are wrapped with context, and the original
         // error is kept as the cause.
         if (node != null && parserState.getAttributeKey() != JGONodeAttributeKey.NONE) {
            error = new RuntimeException("Error evaluating " + node + "." + parserState.getAttributeKey().jsonName + ": " + error.getMessage(), error);
         }

         // Non-strict mode throws the error. Strict mode reports it with CONTENT severity and
         // returns normally.
         if (!this.strict) {
            throw error;
         }

         JGOLogger logger = this.logger;
         logger.report(JGOLogger$ReportedError$Severity.CONTENT, error);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Replaces a variable with its current value, falling back to its type's default
   public final Object resolveObject(Object value) {
      // A value that is neither kind of variable comes back as the same reference, which getMember
      // uses to tell that no retry is possible.
      ParserState parserState = this.context;
      if (value instanceof JGOVariable) {
         JGOVariable variable = (JGOVariable)value;
         Object current = variable.readValue(parserState);
         // A variable with no current value falls back to its type's default, computed from the
         // variable context's time source.
         if (current == null) {
            JGOTimeSource timeSource = variable.context.timeSource;
            value = variable.type.defaultValue(timeSource);
         } else {
            value = current;
         }
      } else if (value instanceof VariableBox2) {
         VariableBox2 box = (VariableBox2)value;
         Preconditions2.checkNotNullParameter(parserState, "context");
         JGOVariable monitor = box.monitor;
         Object themeValue = monitor.readValue(parserState);
         VariableContext monitorContext = monitor.context;
         JGOVariableValueType valueType = box.monitorSource;
         Object converted;
         // A box tries three fallbacks in order: the monitor's current value converted to the
         // source type, then the box's default expression converted the same way, then the source
         // type's default.
         if (themeValue != null) {
            converted = valueType.convert(themeValue, monitorContext);
         } else {
            converted = null;
         }

         if (converted == null) {
            converted = valueType.convert(box.defaultValue.evaluate(parserState), monitorContext);
         }

         if (converted == null) {
            JGOTimeSource timeSource = box.monitor.context.timeSource;
            value = box.monitorSource.defaultValue(timeSource);
         } else {
            value = converted;
         }
      }

      return value;
   }

   public final Object getMember(Object obj, String member) {
      Object result;
      try {
         Preconditions2.checkNotNullParameter(member, "member");
         // Lets the undeclared JGOJsLookupError be caught below
         if (false) {
            throw (JGOJsLookupError)null;
         }
         result = this.treeObjectLookup.lookup(obj, member, this.context);
      } catch (JGOJsLookupError lookupError) {
         // Retry on the resolved value of a variable before giving up
         Object resolved = this.resolveObject(obj);
         // There is no variable to unwrap, so the missing property is reported. The null return is
         // reached only in strict mode, where handleError does not throw.
         if (resolved == obj) {
            this.handleError(new JGOJsLookupError("Property '" + member + "' not found on " + obj));
            return null;
         }

         // Retries recursively on the unwrapped value, so a variable holding a map answers member
         // access like the map itself.
         result = this.getMember(resolved, member);
      }

      return result;
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
