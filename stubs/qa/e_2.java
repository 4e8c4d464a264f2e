// Stand-in for Kotlin's Function2 under an R8 short name.
package qa;

public interface e_2 extends kotlin.jvm.functions.Function2 {
}
