// Stand-in for Kotlin's Unit under an R8 short name.
package ha;

public final class r_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
