// Stand-in for Lottie's LottieProperty (com.airbnb.android:lottie, an AAR): the keys of the dynamic
// properties the project sets, as typed values.
package com.airbnb.lottie

object LottieProperty {
    @JvmField val COLOR: Int = 1
    @JvmField val STROKE_COLOR: Int = 2
    @JvmField val CORNER_RADIUS: Float = 0f
    @JvmField val BLUR_RADIUS: Float = 17f
}
