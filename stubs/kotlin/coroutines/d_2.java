// Stand-in for kotlin.coroutines.Continuation under an R8 short name.
package kotlin.coroutines;

public interface d_2<T> extends Continuation<T> {
}
