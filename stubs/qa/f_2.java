// Stand-in for Kotlin's Function3 under an R8 short name.
package qa;

public interface f_2 extends kotlin.jvm.functions.Function3 {
}
