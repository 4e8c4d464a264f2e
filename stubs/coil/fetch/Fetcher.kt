// Stand-in for Coil's coil.fetch.Fetcher (an AAR), its R8 short names g_2 (Fetcher) and f_2
// (Fetcher.Factory, create = a), and its results.
package coil.fetch

import coil.decode.DataSource
import coil.decode.ImageSource

interface g_2 {
    suspend fun fetch(): FetchResult?
}

interface Fetcher : g_2

interface f_2 {
    fun a(data: Any, options: coil.request.m_2, imageLoader: coil.f_2): g_2?
}

sealed class FetchResult

class SourceResult(val source: ImageSource, val mimeType: String?, val dataSource: DataSource) : FetchResult()
