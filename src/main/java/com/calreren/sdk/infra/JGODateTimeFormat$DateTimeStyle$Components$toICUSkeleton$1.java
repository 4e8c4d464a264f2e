/*
 * A stateless function, so one shared INSTANCE serves every join. It casts each element to
 * DateTimeComponent, and an element of any other type throws ClassCastException.
 */
package com.calreren.sdk.infra;

import kotlin.jvm.functions.Function1;

/** A component's ICU skeleton letters, joined by Components.toICUSkeleton. */
public final class JGODateTimeFormat$DateTimeStyle$Components$toICUSkeleton$1 implements Function1<Object, CharSequence> {
    public static final JGODateTimeFormat$DateTimeStyle$Components$toICUSkeleton$1 INSTANCE =
            new JGODateTimeFormat$DateTimeStyle$Components$toICUSkeleton$1();

    @Override
    public CharSequence invoke(Object component) {
        return ((DateTimeComponent) component).getSkeleton();
    }
}
