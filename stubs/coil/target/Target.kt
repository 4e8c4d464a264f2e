// Stand-in for Coil's coil.target.Target (an AAR): receives a request's start, error and result.
package coil.target

import android.graphics.drawable.Drawable

interface Target {
    fun onStart(placeholder: Drawable?)
    fun onError(error: Drawable?)
    fun onSuccess(result: Drawable)
}
