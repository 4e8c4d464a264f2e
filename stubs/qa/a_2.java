// Stand-in for Kotlin's Function0 under an R8 short name.
package qa;

public interface a_2 extends kotlin.jvm.functions.Function0 {
}
