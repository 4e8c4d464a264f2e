// Stand-in for R8's short name of kotlinx.coroutines.CompletableDeferred, as the Java files use it:
// a real CompletableDeferred, with d0 for complete.
package kotlinx.coroutines

class r_2<T>(private val deferred: CompletableDeferred<T>) : CompletableDeferred<T> by deferred {
    fun d0(value: T): Boolean = deferred.complete(value)
}
