// Stand-in for R8's short name of kotlinx.coroutines.CompletableDeferredKt: a() is CompletableDeferred().
package kotlinx.coroutines

object s_2 {
    @JvmStatic
    fun <T> a(): r_2<T> = r_2(CompletableDeferred())
}
