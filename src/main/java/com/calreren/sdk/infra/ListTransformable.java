/*
 * List-backed Transformable. Its transform builds a new list holding the function's result for
 * each item, in source order, wraps it in a new ListTransformable and leaves the source list
 * unmodified.
 */
package com.calreren.sdk.infra;

import com.calreren.sdk.ui.Preconditions2;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ListTransformable implements Transformable {
   public final List items;

   public ListTransformable(List items) {
      Preconditions2.checkNotNullParameter(items, "items");
      this.items = items;
   }

   @Override
   public Transformable transform(Function1 transform) {
      Preconditions2.checkNotNullParameter(transform, "transform");
      List source = this.items;
      Iterable iterable = (Iterable)source;
      // The new list is presized to the source size, since items is always a collection; an empty
      // source gives an empty result.
      Collection result = (Collection)(new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10)));
      Iterator iterator = iterable.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         result.add(transform.invoke(item));
      }

      return new ListTransformable((List)result);
   }
}
