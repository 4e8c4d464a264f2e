/*
 * Wraps an already-known value as an ActionValue and converts it only when a caller asks for a
 * specific attribute type.
 */
package com.calreren.sdk.actiondata;

import com.calreren.sdk.box.params.AttributeValueType;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.util.ValueConverter;

public final class BoundValueSource implements ActionValue {
    public final Object value;
    public final ValueConverter typeConverter;
    public BoundValueSource(Object value, ValueConverter typeConvert) {
        this.value = value;
        this.typeConverter = typeConvert;
    }
    
    @Override
    public final Object resolve(AttributeValueType valueType) {
        Preconditions2.checkNotNullParameter(valueType, "valueType");
        ParserState empty = ParserState.EMPTY;
        // The requested valueType does the formatting, using the stored converter and an empty
        // parser state, so the same stored value can come back in a different form for each type
        // asked for.
        return valueType.formatValue(value, typeConverter, empty);
    }
}
