// Stand-in for Coil's coil.decode.ImageSource: image bytes to decode.
package coil.decode

import android.content.Context
import okio.BufferedSource

class ImageSource(val source: BufferedSource, val context: Context)
