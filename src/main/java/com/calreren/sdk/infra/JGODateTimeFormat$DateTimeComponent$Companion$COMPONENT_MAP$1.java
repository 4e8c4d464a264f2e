package com.calreren.sdk.infra;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/** One component enum's values as a sequence, for DateTimeComponentIndex's flat list of all components. */
public final class JGODateTimeFormat$DateTimeComponent$Companion$COMPONENT_MAP$1 implements Function1<Object, Sequence<Object>> {
    public static final JGODateTimeFormat$DateTimeComponent$Companion$COMPONENT_MAP$1 INSTANCE =
            new JGODateTimeFormat$DateTimeComponent$Companion$COMPONENT_MAP$1();

    @Override
    public Sequence<Object> invoke(Object values) {
        return kotlin.collections.ArraysKt.asSequence((Object[]) values);
    }
}
