package com.calreren.sdk.box.params;

import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.util.ValueConverter;

public interface AttributeValueType {
  NodeAttributeValueType Companion = NodeAttributeValueType.INSTANCE;

   DelegatingAttribute getValueType();


   Object parseValue(Object value, ValueConverter valueConverter, ParserState context);

   Object formatValue(Object value, ValueConverter valueConverter, ParserState context);


  Object defaultValue();

   /**
    * FontAttributes stores the result of wrapValue(12) as the font size value type.
    */
   TransformAttribute wrapValue(Object value);

}
