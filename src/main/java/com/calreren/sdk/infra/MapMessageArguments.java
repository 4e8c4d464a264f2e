/*
 * Named arguments. map copies every key into a new LinkedHashMap, so the result keeps the source's
 * iteration order whatever map type was passed in.
 */
package com.calreren.sdk.infra;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/** Named message arguments, in the map's order. */
public final class MapMessageArguments extends MessageArguments {
    public final Map<String, Object> values;

    public MapMessageArguments(Map<String, Object> values) {
        this.values = values;
    }

    @Override
    public MessageArguments map(Function1 transform) {
        Map<String, Object> mapped = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            // Only values go through transform and keys are copied as they are, so {"n": 3} mapped
            // with toString becomes {"n": "3"}.
            mapped.put(entry.getKey(), transform.invoke(entry.getValue()));
        }
        return new MapMessageArguments(mapped);
    }
}
