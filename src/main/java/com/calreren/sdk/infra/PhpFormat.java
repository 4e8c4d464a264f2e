/*
 * FormatSpec that carries a raw format string. Equality, hash and text form depend on that string
 * alone, and a null string is rejected at construction.
 */
package com.calreren.sdk.infra;

import com.calreren.sdk.ui.Preconditions2;

public final class PhpFormat implements FormatSpec {
   public final String format;

   public PhpFormat(String format) {
      Preconditions2.checkNotNullParameter(format, "format");
      this.format = format;
   }

   @Override
   public String toString() {
      return "PhpFormat(format=" + this.format + ')';
   }

   @Override
   public int hashCode() {
      return this.format.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PhpFormat)) {
         return false;
      } else {
         PhpFormat phpFormat = (PhpFormat)other;
         // Two formats are equal exactly when their strings are equal.
         return Preconditions2.areEqual(this.format, phpFormat.format);
      }
   }
}
