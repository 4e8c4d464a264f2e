// Stand-in for R8's short name of kotlinx.coroutines.Job, as the Java files use it.
package kotlinx.coroutines

interface e1_2 : Job {
    fun b(cause: CancellationException?) = cancel(cause)
}
