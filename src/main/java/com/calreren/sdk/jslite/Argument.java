/*
 * An immutable call argument that pairs a value with a flag saying whether it was written with
 * spread syntax. JsLiteVisitorDelegate.flattenArguments expands flagged values, and equality and
 * hashing cover both fields.
 */
package com.calreren.sdk.jslite;

import com.calreren.sdk.ui.Preconditions2;

public final class Argument {
   public final Object value;
   public final boolean ellipsis;

   public Argument(Object value, boolean ellipsis) {
      super();
      this.value = value;
      this.ellipsis = ellipsis;
   }

   @Override
   public final String toString() {
      return new StringBuilder("Argument(value=").append(this.value).append(", ellipsis=").append(this.ellipsis).append(')').toString();
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof Argument)) {
         return false;
      }
      Argument other = (Argument)o;
      if (!Preconditions2.areEqual(this.value, other.value)) {
         return false;
      }
      return this.ellipsis == other.ellipsis;
   }

   @Override
   public final int hashCode() {
      Object value = this.value;
      // The flag terms match Boolean.hashCode, so equal arguments hash alike, and a null value
      // contributes 0.
      return (value == null ? 0 : value.hashCode()) * 31 + (this.ellipsis ? 1231 : 1237);
   }
}
