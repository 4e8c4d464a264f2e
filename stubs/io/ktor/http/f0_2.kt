// Stand-in for R8's short name of ktor-http's io.ktor.http.Url: holds the real Url.
package io.ktor.http

class f0_2(val url: Url) {
    override fun toString() = url.toString()
}
