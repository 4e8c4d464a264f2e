// Stand-in for R8's short name of okio.Buffer: c0 writes bytes into it.
package hb

import okio.Buffer

class i_2 {
    val buffer = Buffer()
    fun c0(bytes: ByteArray): Buffer = buffer.write(bytes)
}
