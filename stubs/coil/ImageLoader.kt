// Stand-in for Coil's coil.ImageLoader: fetches the request's URL, decodes it with BitmapFactory
// and passes the result through the interceptors added to its components.
package coil

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import coil.decode.DataSource
import coil.intercept.Interceptor
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.request.SuccessResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.URL

class ImageLoader private constructor(private val context: Context, private val interceptors: List<Interceptor>) : f_2 {
    /** The fetched files, under the request's data as key. */
    val diskCache: coil.disk.DiskCache? = coil.disk.DiskCache(java.io.File(context.cacheDir, "image_cache"))

    class Builder(private val context: Context) {
        private val registry = ComponentRegistry.Builder()
        fun components(block: ComponentRegistry.Builder.() -> Unit) = apply { registry.block() }
        fun build() = ImageLoader(context, registry.interceptors.toList())
    }

    suspend fun execute(request: ImageRequest): ImageResult = proceed(request, 0)

    private suspend fun proceed(request: ImageRequest, index: Int): ImageResult =
        if (index < interceptors.size) {
            interceptors[index].intercept(object : Interceptor.Chain {
                override val request = request
                override suspend fun proceed(request: ImageRequest) = this@ImageLoader.proceed(request, index + 1)
            })
        } else {
            fetch(request)
        }

    private suspend fun fetch(request: ImageRequest): ImageResult = withContext(Dispatchers.IO) {
        try {
            val bytes = URL(request.data.toString()).openStream().use { it.readBytes() }
            diskCache?.file(request.data.toString())?.apply { parentFile?.mkdirs() }?.writeBytes(bytes)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: throw IOException("Cannot decode ${request.data}")
            SuccessResult(BitmapDrawable(context.resources, bitmap), request, DataSource.NETWORK)
        } catch (e: Exception) {
            ErrorResult(request.error, request, e)
        }
    }
}

class ComponentRegistry {
    class Builder {
        internal val interceptors = mutableListOf<Interceptor>()
        fun add(interceptor: Interceptor) = apply { interceptors += interceptor }
    }
}
