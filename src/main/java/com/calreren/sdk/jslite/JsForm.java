/*
 * Exposes a named form in a scene as a script object whose members are looked up by token through
 * getProperty. Both supported members query FormFieldFinder with the scene, the form name and the
 * parser state on every call, so each result reflects the scene at lookup time. Any other token
 * raises the identifier-not-found lookup error.
 */
package com.calreren.sdk.jslite;

import com.calreren.sdk.box.FormFieldBox;
import com.calreren.sdk.box.FormFieldFinder;
import com.calreren.sdk.box.Scene;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.util.TimeSpan;

import kotlin.Pair;

public final class JsForm implements SessionInfo {
   public final Scene scene;
   public final String formName;

   public JsForm(Scene scene, String formName) {
      super();
      Preconditions2.checkNotNullParameter(scene, "scene");
      this.scene = scene;
      this.formName = formName;
   }

   @Override
   public final Object getProperty(ParserState context, String token) {
      try {
         Preconditions2.checkNotNullParameter(context, "<this>");
         Preconditions2.checkNotNullParameter(token, "token");
         Object result;
         // The token 'elements' returns the finder's sequence of matching fields directly.
         if (Preconditions2.areEqual(token, "elements")) {
            result = FormFieldFinder.findFields(this.scene, this.formName, context);
         } else {
            if (!Preconditions2.areEqual(token, "lastInteractedField")) {
               throw JGOJsLookupError.IDENTIFIER_NOT_FOUND;
            }

            // Pair each field with its interaction time and keep the most recent one
            kotlin.sequences.Sequence fields = kotlin.sequences.SequencesKt.mapNotNull(FormFieldFinder.findFields(this.scene, this.formName, context), field -> {
               // A field with no last-interaction attribute, or whose attribute evaluates to null,
               // is dropped and so can never be chosen.
               Object time = ((FormFieldBox) field).getAttributeParam(JGONodeAttributeKey.FORMFIELDBOX_LAST_INTERACTION_TIME);
               time = time != null ? ((com.calreren.sdk.box.params.NodeAttribute) time).evaluate(context) : null;
               return time != null ? new Pair(field, time) : null;
            });
            // A manual maximum search. The first timed pair starts as the winner, and a later pair
            // replaces it only when its time is strictly greater, so on equal times the earliest
            // field in finder order wins. With no timed fields the result is null.
            java.util.Iterator iterator = fields.iterator();
            Object latest;
            if (!iterator.hasNext()) {
               latest = null;
            } else {
               latest = iterator.next();
               if (iterator.hasNext()) {
                  TimeSpan maxValue = (TimeSpan)((Pair)latest).getSecond();

                  do {
                     Object candidate = iterator.next();
                     TimeSpan candidateValue = (TimeSpan)((Pair)candidate).getSecond();
                     if (maxValue.compareTo(candidateValue) < 0) {
                        latest = candidate;
                        maxValue = candidateValue;
                     }
                  } while(iterator.hasNext());
               }
            }

            Pair latestPair = (Pair)latest;
            result = latestPair != null ? (FormFieldBox)latestPair.getFirst() : null;
         }

         return result;
      } catch (Throwable thrown) {
         // Any failure, including the lookup error, propagates unchanged through sneakyThrow
         // rather than being wrapped.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final String toString() {
      return "[object Form]";
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
