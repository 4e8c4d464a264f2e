// Stand-in for kotlin-stdlib's enumEntries(Array) under its R8 short name (kotlin.enums.EnumEntriesKt).
package kotlin.enums;

public final class a_2 {
    public static <E extends Enum<E>> EnumEntries<E> a(E[] entries) { return EnumEntriesKt.enumEntries(entries); }
}
