// Stand-in for Kotlin's Function1 under an R8 short name.
package qa;

public interface c_2 extends kotlin.jvm.functions.Function1 {
}
