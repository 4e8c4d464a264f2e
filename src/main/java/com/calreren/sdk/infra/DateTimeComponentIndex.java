/*
 * Builds, once when the class loads, a lookup from each date/time component's JSON key to the list
 * of components that share that key. The value arrays of the eight component enums are flattened
 * into one sequence. That sequence is then walked in order and grouped into a LinkedHashMap, so
 * keys keep the order in which they first appear.
 */
package com.calreren.sdk.infra;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class DateTimeComponentIndex {
    public static final DateTimeComponentIndex INSTANCE = new DateTimeComponentIndex();
    public static final LinkedHashMap componentsByJsonKey;

    // Groups every date/time component by its JSON key
    static {
        // The flatMap walks the enum arrays in the order listed here, Weekday first and TimeZone
        // last, which fixes the order of the keys and of each group.
        kotlin.sequences.Sequence components = kotlin.sequences.SequencesKt.flatMap(kotlin.sequences.SequencesKt.sequenceOf(new DateTimeComponent[][]{JGODateTimeFormat$DateTimeComponent$Weekday.values(),
                JGODateTimeFormat$DateTimeComponent$Year.values(), JGODateTimeFormat$DateTimeComponent$Month.values(),
                JGODateTimeFormat$DateTimeComponent$Day.values(), JGODateTimeFormat$DateTimeComponent$Hour.values(),
                JGODateTimeFormat$DateTimeComponent$Minute.values(),
                JGODateTimeFormat$DateTimeComponent$Second.values(),
                JGODateTimeFormat$DateTimeComponent$TimeZone.values()}),
                JGODateTimeFormat$DateTimeComponent$Companion$COMPONENT_MAP$1.INSTANCE);
        LinkedHashMap map = new LinkedHashMap<>();
        Iterator iterator = components.iterator();
        while (true) {
            Iterator componentIterator = iterator;
            if (!componentIterator.hasNext()) {
                break;
            }
            Object component = componentIterator.next();
            String jsonKey = ((DateTimeComponent) component).getJsonKey();
            Object group = map.get(jsonKey);
            // A key seen for the first time gets a new list, and later components with the same
            // key are appended to that list, so each key maps to one list that is never empty.
            if (group == null) {
                group = new ArrayList<>();
                map.put(jsonKey, group);
            }
            ((List) group).add(component);
        }
        // The static field is assigned only after grouping finishes, so readers never see a
        // half-built map.
        componentsByJsonKey = map;
    }
}
