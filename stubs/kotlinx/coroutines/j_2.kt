// Stand-in for R8's short name of kotlinx.coroutines.CancellableContinuation.
package kotlinx.coroutines

interface j_2<T> : CancellableContinuation<T>
