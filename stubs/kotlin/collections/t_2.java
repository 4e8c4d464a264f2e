// Stand-in for kotlin-stdlib collection functions under their R8 short name (CollectionsKt).
package kotlin.collections;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class t_2 {
    public static Object b1(List list) { return CollectionsKt.lastOrNull(list); }
    public static String Z0(Iterable it, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(it, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", transform);
    }
}
