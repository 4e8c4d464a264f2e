package com.calreren.sdk.box.params;

import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.util.ValueConverter;

public interface AttributeValueType {
  NodeAttributeValueType Companion = NodeAttributeValueType.INSTANCE;

   /** Parses the same values with no default (null). */
   default DelegatingAttribute nullable() {
      return new DelegatingAttribute(this);
   }


   Object parseValue(Object value, ValueConverter valueConverter, ParserState context);

   /** An evaluated value in this type: its parsed form, else the default. */
   default Object formatValue(Object value, ValueConverter valueConverter, ParserState context) {
      return kotlin.jvm.internal.m_2.y(this, value, valueConverter, context);
   }


  Object defaultValue();

   /**
    * FontAttributes stores the result of wrapValue(12) as the font size value type.
    */
   default TransformAttribute wrapValue(Object value) {
      return kotlin.jvm.internal.m_2.R1(this, value);
   }

}
