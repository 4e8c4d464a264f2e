// Stand-in for R8's short name of kotlinx.coroutines.CancellableContinuationImpl: a cancellable
// continuation that hands everything on to the one it wraps.
package kotlinx.coroutines

class k_2<T>(private val continuation: CancellableContinuation<T>) : j_2<T>, CancellableContinuation<T> by continuation
