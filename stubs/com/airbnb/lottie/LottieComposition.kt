// Stand-in for Lottie's LottieComposition (com.airbnb.android:lottie, an AAR): an animation's
// bounds and duration as its JSON gives them ("w", "h", "ip", "op", "fr"); no layers are parsed.
package com.airbnb.lottie

import android.graphics.Rect
import org.json.JSONObject

class LottieComposition(val bounds: Rect, val startFrame: Float, val endFrame: Float, val frameRate: Float) {
    /** The duration in milliseconds. */
    val duration: Float get() = (endFrame - startFrame) / frameRate * 1000f

    companion object {
        fun fromJson(json: String): LottieComposition = JSONObject(json).let {
            LottieComposition(Rect(0, 0, it.getInt("w"), it.getInt("h")),
                it.getDouble("ip").toFloat(), it.getDouble("op").toFloat(), it.getDouble("fr").toFloat())
        }
    }
}
