// Stand-in for kotlinx.coroutines' CoroutineScope under an R8 short name.
package kotlinx.coroutines;

public interface c0_2 extends CoroutineScope {
}
