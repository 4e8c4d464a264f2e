// Stand-in for Coil's coil.ImageLoader: fetches the request's data (through the first fetcher
// factory added to its components that takes it, else as a URL), decodes it with BitmapFactory and
// passes the result through the interceptors added to its components.
package coil

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import coil.fetch.SourceResult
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

class ImageLoader private constructor(
    private val context: Context,
    private val interceptors: List<Interceptor>,
    private val fetchers: List<coil.fetch.f_2>,
) : f_2 {
    /** The fetched files, under the request's data as key. */
    val diskCache: coil.disk.DiskCache? = coil.disk.DiskCache(java.io.File(context.cacheDir, "image_cache"))

    class Builder(private val context: Context) {
        private val registry = ComponentRegistry.Builder()
        fun components(block: ComponentRegistry.Builder.() -> Unit) = apply { registry.block() }
        fun build() = ImageLoader(context, registry.interceptors.toList(), registry.fetchers.toList())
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
            // As Coil's mappers do, text data is asked for as a Uri.
            val data = request.data.let { if (it is String) Uri.parse(it) else it }!!
            val fetched = fetchers.firstNotNullOfOrNull { it.a(data, coil.request.m_2(context), this@ImageLoader) }?.fetch() as SourceResult?
            val bytes = fetched?.source?.source?.readByteArray()
                ?: URL(request.data.toString()).openStream().use { it.readBytes() }
                    .also { diskCache?.file(request.data.toString())?.apply { parentFile?.mkdirs() }?.writeBytes(it) }
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: throw IOException("Cannot decode ${request.data}")
            SuccessResult(BitmapDrawable(context.resources, bitmap), request, fetched?.dataSource ?: DataSource.NETWORK)
        } catch (e: Exception) {
            ErrorResult(request.error, request, e)
        }
    }
}

class ComponentRegistry {
    class Builder {
        internal val interceptors = mutableListOf<Interceptor>()
        internal val fetchers = mutableListOf<coil.fetch.f_2>()
        fun add(interceptor: Interceptor) = apply { interceptors += interceptor }
        fun add(factory: coil.fetch.f_2) = apply { fetchers += factory }
    }
}
