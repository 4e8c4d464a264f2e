// Stand-in for Coil's coil.request.ImageResult, SuccessResult and ErrorResult.
package coil.request

import android.graphics.drawable.Drawable
import coil.decode.DataSource

sealed class ImageResult {
    abstract val drawable: Drawable?
    abstract val request: ImageRequest
}

/**
 * Lacks Coil's cache-key and sampling fields.
 */
class SuccessResult(override val drawable: Drawable, override val request: ImageRequest, val dataSource: DataSource) : ImageResult()

class ErrorResult(override val drawable: Drawable?, override val request: ImageRequest, val throwable: Throwable) : ImageResult()
