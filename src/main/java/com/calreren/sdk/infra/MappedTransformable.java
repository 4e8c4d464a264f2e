/*
 * Map-backed Transformable. Its transform applies the function to each value, keeps every key and
 * returns a new MappedTransformable, leaving the source map untouched.
 */
package com.calreren.sdk.infra;

import com.calreren.sdk.ui.Preconditions2;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

public final class MappedTransformable implements Transformable {
   public final Map map;

   public MappedTransformable(Map map) {
      super();
      this.map = map;
   }

   @Override
   public Transformable transform(Function1 transform) {
      Preconditions2.checkNotNullParameter(transform, "transform");
      Map source = this.map;
      // A LinkedHashMap presized with mapCapacity keeps the keys in the source's iteration order.
      Map result = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(source.size()));
      Iterator iterator = source.entrySet().iterator();

      while(iterator.hasNext()) {
         Entry entry = (Entry)iterator.next();
         result.put(entry.getKey(), transform.invoke(entry.getValue()));
      }

      return new MappedTransformable(result);
   }
}
