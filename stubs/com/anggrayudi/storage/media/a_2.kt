// Stand-in for SimpleStorage's FileDescription (an AAR) under its R8 name: a = the file name,
// c = its MIME type, b() = the MIME type to create it with.
package com.anggrayudi.storage.media

class a_2(val flags: Int, @JvmField var a: String, val subFolder: String) {
    @JvmField
    var c: String? = null

    fun b(): String = c ?: "application/octet-stream"
}
