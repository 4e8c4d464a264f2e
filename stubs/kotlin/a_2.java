// Stand-in for R8's short name of Kotlin's kotlin.LazyKt; hands on to the standard library.
package kotlin;

import kotlin.jvm.functions.Function0;

public final class a_2 {
    public static Lazy c(Function0 initializer) { return LazyKt.lazy(initializer); }
}
