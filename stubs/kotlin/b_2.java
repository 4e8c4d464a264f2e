// Stand-in for R8's short name of Kotlin's kotlin.ResultKt: a builds a failure result.
package kotlin;

public final class b_2 {
    public static Object a(Throwable exception) { return ResultKt.createFailure(exception); }
}
