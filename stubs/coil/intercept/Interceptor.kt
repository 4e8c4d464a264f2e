// Stand-in for Coil's coil.intercept.Interceptor.
package coil.intercept

import coil.request.ImageRequest
import coil.request.ImageResult

interface Interceptor {
    suspend fun intercept(chain: Chain): ImageResult

    /**
     * Lacks Coil's size and withSize members.
     */
    interface Chain {
        val request: ImageRequest
        suspend fun proceed(request: ImageRequest): ImageResult
    }
}
