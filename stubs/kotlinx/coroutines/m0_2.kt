// Stand-in for R8's short name of kotlinx.coroutines.Dispatchers: a is Dispatchers.IO.
package kotlinx.coroutines

object m0_2 {
    @JvmField
    val a = za.e_2(Dispatchers.IO)
}
