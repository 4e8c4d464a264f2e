// Stand-in for Coil's coil.request.ImageRequest: what to load, and the drawable shown on error.
package coil.request

import android.content.Context
import android.graphics.drawable.Drawable

class ImageRequest private constructor(val data: Any?, val error: Drawable?) {
    class Builder(private val context: Context) {
        private var data: Any? = null
        private var error: Drawable? = null
        fun data(data: Any?) = apply { this.data = data }
        fun error(drawable: Drawable?) = apply { this.error = drawable }
        fun build() = ImageRequest(data, error)
    }
}
